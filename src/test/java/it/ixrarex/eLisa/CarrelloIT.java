/*
 * End-to-end checks of cart and checkout against the running site and its database. Each test
 * method gets its own Navigatore, and so its own cookie session, while the shared rows come from
 * Navigatore.preparaDati. Orders are confirmed with carrello.checkout.1 and placed with
 * carrello.checkout.2. They are then checked both on the order pages and by querying ORDINI and
 * RIGHE_ORDINI directly.
 */
package it.ixrarex.eLisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

public class CarrelloIT {

	Navigatore navigatore = new Navigatore();

	@BeforeClass
	public static void prepara() throws Exception {
		Navigatore.preparaDati();
	}

	/**
	 * The add response must again carry the add link for the same id, escaped as &amp; in the
	 * HTML.
	 */
	void aggiungiDallaPagina(String id) throws Exception {
		navigatore.apri("catalogo.dettagliProdotto&idProdotto=" + id);
		assertTrue(navigatore.apri("carrello.aggiungi&id=" + id).contains("azione=carrello.aggiungi&amp;id=" + id));
	}

	@Test
	public void ilCarrelloDiventaUnOrdineNellElenco() throws Exception {
		navigatore.apri("home");
		assertTrue(navigatore.invia("azione", "utenti.login", "utente", "prova.acquisti", "password", "segreta").contains("Anna Verdi"));
		aggiungiDallaPagina("9001");
		aggiungiDallaPagina("9002");
		String carrello = navigatore.apri("carrello.mostra");
		// 9001 costs 10 with no discount and shows as 11,00. 9002 costs 20, less 10% is 18, and
		// 20% IVA gives 18 × 1.2 = 21,60. Together they make 32,60.
		assertTrue(carrello.contains("<td>Zyx uno</td><td>11,00 €</td>"));
		assertTrue(carrello.contains("<td>Zyx due</td><td>21,60 €</td>"));
		assertTrue(carrello.contains("Prodotti: 2 - Totale: 32,60 €"));

		assertTrue(navigatore.apri("carrello.svuota").contains("Il carrello è vuoto"));
		aggiungiDallaPagina("9001");
		aggiungiDallaPagina("9002");
		String conferma = navigatore.apri("carrello.checkout.1");
		assertTrue(conferma.contains("Totale: 32,60 €"));
		assertTrue(conferma.contains("value=\"carrello.checkout.2\""));
		assertTrue(navigatore.invia("azione", "carrello.checkout.2").contains("Il tuo ordine è stato inoltrato"));
		assertTrue(navigatore.apri("carrello.mostra").contains("Il carrello è vuoto"));
		// la conferma inviata una seconda volta
		navigatore.invia("azione", "carrello.checkout.2");

		String ordini = navigatore.apri("ordini.elenco");
		assertTrue(ordini.contains("<td>32,60 €</td>"));
		// No 0,00 € row shows that the repeated confirmation, sent with the cart already empty,
		// made no empty order.
		assertFalse(ordini.contains("0,00 €"));
		assertTrue(ordini.contains("<td>non evaso</td>"));
		assertFalse(navigatore.apri("ordini.elenco&evaso=true").contains("32,60"));
		// The unfiltered list is opened again just before asking for position 0 in it.
		navigatore.apri("ordini.elenco");
		String ordine = navigatore.apri("ordini.mostra&posizione=0");
		assertTrue(ordine.contains("<td>Utente</td><td>prova.acquisti</td>"));
		assertTrue(ordine.contains("<td>Totale</td><td>32,60 €</td>"));

		// This user must have exactly two lines, in CONTATORE order. The stored price is the final
		// 11.00, not the list price 10.
		try (Connection c = Navigatore.connessione(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT O.IMPORTOTOTALE, R.ID_PRODOTTO, R.PREZZO FROM ORDINI O"
						+ " JOIN RIGHE_ORDINI R ON R.ID_ORDINE=O.ID WHERE O.CODUTENTE='prova.acquisti' ORDER BY R.CONTATORE")) {
			assertTrue(rs.next());
			assertEquals(32.60, rs.getDouble(1), 0.001);
			assertEquals(9001, rs.getInt(2));
			assertEquals(11.00, rs.getDouble(3), 0.001);
			assertTrue(rs.next());
			assertEquals(9002, rs.getInt(2));
			assertFalse(rs.next());
		}
	}

	@Test
	public void seUnaRigaNonSiSalvaNonRestaNullaDellOrdine() throws Exception {
		navigatore.apri("home");
		// The code starts with prova, so preparaDati deletes this user on the next run and the
		// registration can repeat.
		navigatore.invia("azione", "utenti.nuovo.salva", "codiceUtente", "prova.guasto", "password1", "segreta",
				"password2", "segreta", "nome", "Carlo", "cognome", "Neri", "conferma", "Registrati");
		aggiungiDallaPagina("9001");
		aggiungiDallaPagina("9003");
		try (Connection c = Navigatore.connessione(); Statement s = c.createStatement()) {
			// il database rifiuta la seconda riga dell'ordine
			s.execute("CREATE TRIGGER PROVA_GUASTO BEFORE INSERT ON RIGHE_ORDINI FOR EACH ROW"
					+ " BEGIN IF NEW.ID_PRODOTTO=9003 THEN SIGNAL SQLSTATE '45000'; END IF; END");
			// The trigger is dropped in finally, so a failed assertion does not leave it rejecting
			// rows for other tests.
			try {
				assertFalse(navigatore.invia("azione", "carrello.checkout.2").contains("Il tuo ordine è stato inoltrato"));
			} finally {
				s.execute("DROP TRIGGER PROVA_GUASTO");
			}
			// No ORDINI row for this user may remain after the rejected line.
			ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM ORDINI WHERE CODUTENTE='prova.guasto'");
			assertTrue(rs.next());
			assertEquals(0, rs.getInt(1));
		}
		assertTrue(navigatore.apri("carrello.mostra").contains("Prodotti: 2"));
	}

	@Test
	public void senzaAccessoSiChiedeDiAccedere() throws Exception {
		navigatore.apri("home");
		// aggiunto senza aprirne prima la pagina
		assertTrue(navigatore.apri("carrello.aggiungi&id=9005").contains("<h2>Zyx cinque</h2>"));
		// Without a login, the confirmation page asks the user to log in and offers no checkout.2
		// button.
		String conferma = navigatore.apri("carrello.checkout.1");
		assertTrue(conferma.contains("Per confermare l'ordine accedi"));
		assertFalse(conferma.contains("carrello.checkout.2"));
		assertTrue(navigatore.apri("ordini.elenco").contains("Per vedere i tuoi ordini accedi"));
	}
}
