package it.ixrarex.eLisa.ordini;

import it.ixrarex.eLisa.common.Pagina;

/**
 * Helper utilizzato per l'elenco degli ordini.
 * E' sottile, quindi si limita a delegare le chiamate ad
 * ElencoOrdini.
 *
 * @see ElencoOrdini
 */
public class OrdiniHelper {
	
	ElencoOrdini elencoOrdini;
	/**
	 * Both default to 0 until set: the list starts at the first order, and the DAO then returns a
	 * single order.
	 */
	int inizio, quanti;
	String codiceUtente;
	boolean evaso;

	/**
	 * Costruisce un oggetto OrdiniHelper, con le informazioni minimali
	 * per poter estrarre una lista di ordini.
	 */
	public OrdiniHelper() {
		elencoOrdini = new ElencoOrdini();
	}

	/**
	 * Imposta l'indice di partenza per l'estrazione dell'elenco.
	 * 
	 * @param valore indice di partenza nella forma stringa
	 */
	public void setInizio(String valore) {
		// Null leaves the previous value; non-numeric text throws NumberFormatException.
		if (valore != null) inizio = new Integer(valore).intValue();
	}

	/**
	 * Imposta il numero massimo di ordini per l'estrazione dell'elenco.
	 * 
	 * @param valore numero nella forma stringa
	 */
	public void setQuanti(String valore) {
		if (valore != null) quanti = new Integer(valore).intValue();
	}

	/**
	 * Delega a ElencoOrdini la lettura tramite DAO degli ordini,
	 * fornendo come parametri l'utente, il flag di evasione, l'inizio
	 * e il numero di elementi da prelevare.
	 * 
	 * @return la pagina con l'elenco degli ordini
	 * @throws CaricamentoOrdiniException
	 */
	public Pagina getPagina() throws CaricamentoOrdiniException {
		return elencoOrdini.getElenco(codiceUtente, evaso, inizio, quanti);
	}

	/**
	 * Imposta il codice utente di cui visualizzare l'elenco di ordini
	 * 
	 * @param codiceUtente user sul database
	 */
	public void setCodiceUtente(String codiceUtente) {
		// Null lists the orders of all users.
		this.codiceUtente = codiceUtente;
	}

	/**
	 * Imposta il flag che indica se filtrare gli ordini evasi oppure no.
	 * 
	 * @param evaso flag che indica se considerare ordini evasi oppure non evasi
	 */
	public void setEvaso(boolean evaso) {
		this.evaso = evaso;
	}
}
