/*
 * Turns the user DAO's SQL failures into this package's exceptions. Each read call wraps
 * SQLException in CaricamentoUtentiException and the insert wraps it in
 * InserimentoUtentiException, so callers never handle SQLException directly.
 */
package it.ixrarex.eLisa.utenti;

import it.ixrarex.eLisa.DAOLocator;

import java.sql.SQLException;
import java.util.List;

public class ElencoUtenti {

	/**
	 * Obtained once per instance from the DAOLocator singleton, and every method delegates to it.
	 */
	UtentiDAO dao = DAOLocator.getInstance().getUtentiDAO();

	private Utente lnkUtente;
	
	public boolean autentica(String codiceUtente, String password) throws CaricamentoUtentiException {
		try {
			return dao.autentica(codiceUtente, password);
		} catch (SQLException e) {
			throw new CaricamentoUtentiException(e);
		}
	}

	/**
	 * Importa l'elenco utenti dal database.
	 */

	public List getElenco() throws CaricamentoUtentiException {
		List elenco = null;
		try {
			elenco = dao.getElenco();
		} catch (SQLException e) {
			throw new CaricamentoUtentiException(e);
		}
		return elenco;
	}

	public Utente get(String codiceUtente) throws CaricamentoUtentiException {
		Utente u = null;
		try {
			// For an unknown code the DAO hands back the shared UtenteNonEsistente sentinel rather
			// than null, and callers test for it with instanceof.
			u = dao.get(codiceUtente);
		} catch (SQLException e) {
			throw new CaricamentoUtentiException(e);
		}
		return u;
	}

	/**
	 * Inserisce un nuovo utente nel database.
	 */

	public void inserisci(String codiceUtente, String password, String nome, String cognome) throws InserimentoUtentiException {
		try {
			dao.inserisci(codiceUtente, password, nome, cognome);
		} catch (SQLException e) {
			throw new InserimentoUtentiException(e);
		}
	}

}
