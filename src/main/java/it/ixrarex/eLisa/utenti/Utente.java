/*
 * Holds one user row and checks a password against it. A single shared UtenteNonEsistente
 * instance, returned by getUtenteNonEsistente, stands for codes with no row, so lookups don't
 * return null.
 */
package it.ixrarex.eLisa.utenti;

/**
 * Utente to map DB record.
 *
 */

public class Utente {
	
	/**
	 * Created once when the class loads and reused for every unknown code, so both identity and
	 * instanceof checks work.
	 */
	static UtenteNonEsistente utenteNonEsistente = new UtenteNonEsistente();

	int id;
	
	String codiceUtente;

	String password;

	String nome;

	String cognome;

	/**
	 * Set from the LIVELLO column; UtentiDAO.inserisci stores 0 for new users.
	 */
	int livello;

	public Utente() {
	}
	
	public Utente(int id, String codiceUtente, String password, String nome, String cognome, int livello) {
		this.id = id;
		this.codiceUtente = codiceUtente;
		this.password = password;
		this.nome = nome;
		this.cognome = cognome;
		this.livello = livello;
	}
	
	public String getCodiceUtente() {
		return codiceUtente;
	}
	
	public String getNome() {
		return nome;
	}

	public String getCognome() {
		return cognome;
	}
	
	public String getPassword() {
		return this.password;
	}
	
	/**
	 * Joins name and surname with one space, so nome "A" and cognome "B" give "A B".
	 */
	public String getDescrizione() {
		return nome+" "+cognome;
	}
	
	public int getLivello() {
		return livello;
	}
	
	public boolean autentica(String password) {
		return this.password.equals(password);
	}

	public static Utente getUtenteNonEsistente() {
		return utenteNonEsistente;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Utente=[");
		buf.append("id=");
		buf.append(this.id);
		buf.append(", codiceUtente=");
		buf.append(this.codiceUtente);
		buf.append(", password=");
		// la password non viene mostrata perché toString finisce nei log
		buf.append("***");
		buf.append(", nome=");
		buf.append(this.nome);
		buf.append(", cognome=");
		buf.append(this.cognome);
		buf.append(", livello=");
		buf.append(this.livello);
		buf.append("]");
		return buf.toString();
	}
}
