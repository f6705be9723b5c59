/*
 * Sentinel for an unknown code: its fields are empty strings and authentication always fails.
 */
package it.ixrarex.eLisa.utenti;

class UtenteNonEsistente extends Utente {
	public UtenteNonEsistente() {
		password = "";
		nome = "";
		cognome = "";
	}

	public boolean autentica(String password) {
		return false;
	}
}
