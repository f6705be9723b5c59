/*
 * Collects the codes of the form fields that failed validation, plus a display message. A caller
 * selects a field with setCodiceCampo and then asks isInErrore whether that field was flagged.
 */
package it.ixrarex.eLisa.utenti;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Eccezione che viene lanciata in caso di errori di inserimento utente.
 *
 */

public class InserimentoUtentiException extends Exception {
	
	/**
	 * May hold the same code more than once, as when a blank password also mismatches. This does
	 * not affect isInErrore, which only tests membership.
	 */
	List campiErrati = new LinkedList();
	String campoCorrente;
	String message;

	public InserimentoUtentiException() {
	}

	public InserimentoUtentiException(String message) {
		super(message);
	}

	public InserimentoUtentiException(Exception cause) {
		super(cause);
	}

	
	public void addCampo(String codice) {
		campiErrati.add(codice);
	}
	
	public Iterator getCampi() {
		return campiErrati.iterator();
	}
	
	public void setCodiceCampo(String codiceCampo) {
		this.campoCorrente = codiceCampo;
		System.out.println("campo="+codiceCampo);
	}
	
	public boolean isInErrore() {
		if (campiErrati != null) {
			boolean r = campiErrati.contains(campoCorrente);
			System.out.println("campiErrati="+campiErrati);
			System.out.println("r="+r);
			return r;
		}
		return false;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * Returns only the text given to setMessage, not a message passed to the superclass
	 * constructor.
	 */
	public String getMessage() {
		return this.message;
	}

	public static String CODICE_UTENTE = "codiceUtente";

	public static String NOME = "nome";

	public static String COGNOME = "cognome";
	
	public static String PASSWORD1 = "password1";
	
	public static String PASSWORD2 = "password2";

}
