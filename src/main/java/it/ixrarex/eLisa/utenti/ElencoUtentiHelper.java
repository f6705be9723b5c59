/*
 * Adds form-level validation on top of ElencoUtenti, to which the read methods simply delegate.
 * inserisci runs every check, collects the offending field codes and a comma-joined message in one
 * InserimentoUtentiException, and writes the user only when no check failed. cercaPassword returns
 * a stored password only for a matching code, name and surname.
 */
package it.ixrarex.eLisa.utenti;

import java.util.List;

public class ElencoUtentiHelper {

	ElencoUtenti elencoUtenti = new ElencoUtenti();

	public ElencoUtentiHelper() {
	}

	public boolean autentica(String codiceUtente, String password) throws CaricamentoUtentiException {
		return elencoUtenti.autentica(codiceUtente, password);
	}

	public List getElenco() throws CaricamentoUtentiException {
		return elencoUtenti.getElenco();
	}

	public Utente getUtente(String codiceUtente) throws CaricamentoUtentiException {
		return elencoUtenti.get(codiceUtente);
	}

	/**
	 * Inserisce un nuovo utente nel database. Esegue il controllo sulla validità
	 * dei parametri passati.
	 */

	public void inserisci(String codiceUtente, String password1, String password2, String nome, String cognome)
			throws InserimentoUtentiException, CaricamentoUtentiException {
		// sb gathers the message parts in a fixed order: code in use, short password, missing
		// data, then passwords not matching.
		StringBuffer sb = new StringBuffer();
		InserimentoUtentiException ex = new InserimentoUtentiException();
		boolean passwordCorta = false, datiMancanti = false, passwordDiverse = false, codiceInUso = false;
		if (password1 == null || password1.trim().length() == 0) {
			ex.addCampo(InserimentoUtentiException.PASSWORD1);
			datiMancanti = true;
		}
		else {
			// Blankness is tested on the trimmed value but length on the raw one, so surrounding
			// spaces count toward the six characters.
			passwordCorta = password1.length() < 6;
		}
		if (password2 == null || password2.trim().length() == 0) {
			ex.addCampo(InserimentoUtentiException.PASSWORD2);
			datiMancanti = true;
		}
		else
			passwordCorta |= password2.length() < 6;
		if (codiceUtente == null || codiceUtente.trim().length() == 0) {
			ex.addCampo(InserimentoUtentiException.CODICE_UTENTE);
			datiMancanti = true;
		}
		else if (!(elencoUtenti.get(codiceUtente) instanceof UtenteNonEsistente)) {
			ex.addCampo(InserimentoUtentiException.CODICE_UTENTE);
			sb.append("Il codice utente è già in uso");
			codiceInUso = true;
		}
		if (nome == null || nome.trim().length() == 0) {
			ex.addCampo(InserimentoUtentiException.NOME);
			datiMancanti = true;
		}
		if (cognome == null || cognome.trim().length() == 0) {
			ex.addCampo(InserimentoUtentiException.COGNOME);
			datiMancanti = true;
		}
		if (passwordCorta) {
			if (sb.length() > 0)
				sb.append(", ");	
			sb.append("le parole chiave devono essere lunghe almeno sei caratteri");
		}
		if (datiMancanti) {
			if (sb.length() > 0)
				sb.append(", ");	
			sb.append("alcuni dati sono mancanti");
		}
		// Skipped when password1 is null, so a missing first password is reported only as missing
		// data. For example, "abc" and "abd" flag PASSWORD1 and PASSWORD2 and give "le parole
		// chiave devono essere lunghe almeno sei caratteri, le parole chiave non coincidono".
		if (password1 != null && !password1.equals(password2)) {
			if (sb.length() > 0)
				sb.append(", ");	
			sb.append("le parole chiave non coincidono");
			ex.addCampo(InserimentoUtentiException.PASSWORD1);
			ex.addCampo(InserimentoUtentiException.PASSWORD2);
			passwordDiverse = true;
		}
		if (passwordCorta || datiMancanti || passwordDiverse || codiceInUso)
		{
			ex.setMessage(sb.toString());
			throw ex;
		}
		else
			elencoUtenti.inserisci(codiceUtente, password1, nome, cognome);
	}

	public String cercaPassword(String codiceUtente, String nome, String cognome) throws CaricamentoUtentiException {
		if (codiceUtente != null && codiceUtente.length() > 0) {
			Utente u = elencoUtenti.get(codiceUtente);
			// Name and surname must match exactly, case included. A mismatch or an unknown code
			// falls through to null.
			if (!(u instanceof UtenteNonEsistente) && u.getNome().equals(nome) && u.getCognome().equals(cognome)) {
				return u.getPassword();
			}
		}
		return null;
	}
}
