/*
 * Unit checks of the rules ElencoUtentiHelper.inserisci applies to a new user. Each test reads the
 * message and field names of the InserimentoUtentiException it throws.
 */
package it.ixrarex.eLisa.utenti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import it.ixrarex.eLisa.CacheManager;

import java.util.Iterator;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Le regole di inserimento di un utente. I codici usati sono messi nella cache
 * degli utenti, cosi' che il controllo del codice non chieda nulla al database.
 */
public class ElencoUtentiHelperTest {

	ElencoUtentiHelper helper = new ElencoUtentiHelper();

	/**
	 * Returns the exception thrown by inserisci and fails the test if the user was accepted. The
	 * final return is never reached, since fail throws.
	 */
	InserimentoUtentiException rifiuta(String codice, String password1, String password2, String nome, String cognome)
			throws Exception {
		try {
			helper.inserisci(codice, password1, password2, nome, cognome);
		} catch (InserimentoUtentiException e) {
			return e;
		}
		fail("l'utente non doveva essere inserito");
		return null;
	}

	String campi(InserimentoUtentiException e) {
		// A TreeSet sorts the field names, so the comparison does not depend on the order the
		// exception gives them in.
		TreeSet campi = new TreeSet();
		for (Iterator it = e.getCampi(); it.hasNext();) {
			campi.add(it.next());
		}
		return campi.toString();
	}

	@Test
	public void iDatiMancantiSonoSegnalati() throws Exception {
		// A blank code counts as missing, just like the null and empty values.
		InserimentoUtentiException e = rifiuta(" ", null, null, "", null);
		assertEquals("alcuni dati sono mancanti", e.getMessage());
		assertEquals("[codiceUtente, cognome, nome, password1, password2]", campi(e));
	}

	@Test
	public void lePasswordDevonoEssereLungheAlmenoSeiCaratteriEUguali() throws Exception {
		// Cached as a non-existent user, libero is a free code, so only the password faults
		// remain: three characters, and a mismatch.
		CacheManager.getCacheUtenti().add("libero", Utente.getUtenteNonEsistente());
		InserimentoUtentiException e = rifiuta("libero", "abc", "abcd", "Mario", "Rossi");
		assertEquals("le parole chiave devono essere lunghe almeno sei caratteri, le parole chiave non coincidono",
				e.getMessage());
		assertEquals("[password1, password2]", campi(e));
	}

	@Test
	public void ilCodiceGiaInUsoERifiutato() throws Exception {
		CacheManager.getCacheUtenti().add("mario", new Utente(1, "mario", "segreta", "Mario", "Rossi", 0));
		InserimentoUtentiException e = rifiuta("mario", "segreta", "segreta", "Mario", "Rossi");
		assertEquals("Il codice utente è già in uso", e.getMessage());
		assertEquals("[codiceUtente]", campi(e));
	}
}
