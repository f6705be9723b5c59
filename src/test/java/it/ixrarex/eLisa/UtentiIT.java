/*
 * Walks a new user through registration, logout and login, and through the lost-password page, in
 * one cookie session per test. The user codes start with prova, so preparaDati removes them at the
 * start of each run and the registration can repeat.
 */
package it.ixrarex.eLisa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class UtentiIT {

	Navigatore navigatore = new Navigatore();

	@BeforeClass
	public static void prepara() throws Exception {
		Navigatore.preparaDati();
	}

	@Test
	public void ilNuovoUtenteSiRegistraEntraEdEsce() throws Exception {
		navigatore.apri("utenti.nuovo");
		// An empty first name and two different passwords give one joined message. The Nome and
		// Password labels are marked as errors, Cognome is not.
		String errata = navigatore.invia("azione", "utenti.nuovo.salva", "codiceUtente", "prova.nuovo",
				"password1", "segreta", "password2", "diversa", "nome", "", "cognome", "Bianchi", "conferma", "Registrati");
		assertTrue(errata.contains("alcuni dati sono mancanti, le parole chiave non coincidono"));
		assertTrue(errata.contains("<td class=\"errore\">Nome</td>"));
		assertTrue(errata.contains("<td class=\"errore\">Password</td>"));
		assertTrue(errata.contains("<td>Cognome</td>"));

		// Cancel returns to the catalogue without saving, which leaves the code free for the next
		// submission.
		assertTrue(navigatore.invia("azione", "utenti.nuovo.salva", "annulla", "Annulla").contains("<h2>Catalogo</h2>"));

		// The accented name is sent UTF-8 encoded by invia and must come back unchanged in the
		// welcome line.
		String inserito = navigatore.invia("azione", "utenti.nuovo.salva", "codiceUtente", "prova.nuovo",
				"password1", "segreta", "password2", "segreta", "nome", "Niccolò", "cognome", "Bianchi", "conferma", "Registrati");
		assertTrue(inserito.contains("Registrazione completata"));
		assertTrue(inserito.contains("Benvenuto, Niccolò Bianchi"));

		String uscito = navigatore.apri("utenti.logout");
		assertTrue(uscito.contains("<h2>Catalogo</h2>"));
		assertFalse(uscito.contains("Niccolò"));

		String errato = navigatore.invia("azione", "utenti.login", "utente", "prova.nuovo", "password", "sbagliata");
		assertTrue(errato.contains("Il codice utente o la password sono errati"));
		// A failed login offers the link to the lost-password page.
		assertTrue(errato.contains("azione=utenti.passwordPersa"));

		String entrato = navigatore.invia("azione", "utenti.login", "utente", "prova.nuovo", "password", "segreta");
		assertTrue(entrato.contains("Benvenuto, Niccolò Bianchi"));
		assertTrue(entrato.contains("<h2>Catalogo</h2>"));
	}

	@Test
	public void laPasswordPersaSiRitrovaSoloConIDatiGiusti() throws Exception {
		assertTrue(navigatore.apri("utenti.passwordPersa").contains("name=\"conferma\""));
		// Code, first name and surname matching prova.acquisti reveal the stored password. A wrong
		// surname or an unknown code is refused without showing it.
		String trovata = navigatore.invia("azione", "utenti.passwordPersa.cerca", "codiceUtente", "prova.acquisti",
				"nome", "Anna", "cognome", "Verdi", "conferma", "Cerca");
		assertTrue(trovata.contains("La tua password è: <b>segreta</b>"));

		String rifiutata = navigatore.invia("azione", "utenti.passwordPersa.cerca", "codiceUtente", "prova.acquisti",
				"nome", "Anna", "cognome", "Rossi", "conferma", "Cerca");
		assertTrue(rifiutata.contains("I dati inseriti non risultano validi"));
		assertFalse(rifiutata.contains("segreta"));

		String sconosciuto = navigatore.invia("azione", "utenti.passwordPersa.cerca", "codiceUtente", "prova.sconosciuto",
				"nome", "", "cognome", "", "conferma", "Cerca");
		assertTrue(sconosciuto.contains("I dati inseriti non risultano validi"));
		assertFalse(sconosciuto.contains("La tua password"));
	}
}
