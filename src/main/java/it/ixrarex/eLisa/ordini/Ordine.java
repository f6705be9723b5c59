package it.ixrarex.eLisa.ordini;

import java.util.Date;

/**
 * Rappresenta un ordine inoltrato da un utente. I dati sono
 * tipicamente reperiti ad opera di un DAO.
 */
public class Ordine {
	/**
	 * Value object with no setters. The DAO shares instances through the order cache, so every
	 * reader sees the same object.
	 */
	String id;
	String codiceUtente;
	Date dataInoltro;
	/**
	 * Cart total at the time the order was sent, as written by OrdiniDAO.inoltra.
	 */
	float importoTotale;
	boolean evaso;
	
	public Ordine(String id, String codiceUtente, Date dataInoltro, float importoTotale, boolean evaso) {
		this.id = id;
		this.codiceUtente = codiceUtente;
		this.dataInoltro = dataInoltro;
		this.importoTotale = importoTotale;
		this.evaso = evaso;
	}

	/**
	 * Restituisce il codice utente dell'utente che ha inoltrato l'ordine corrente.
	 * 
	 * @return il codice utente dell'utente che ha inoltrato l'ordine
	 */
	public String getCodiceUtente() {
		return codiceUtente;
	}

	/**
	 * Restituisce la data di inoltro dell'ordine corrente.
	 * 
	 * @return la data di inoltro dell'ordine
	 */
	public Date getDataInoltro() {
		return dataInoltro;
	}

	/**
	 * Restituisce l'importo finale dell'ordine corrente.
	 * 
	 * @return il gross amount dell'ordine
	 */
	public float getImportoTotale() {
		return importoTotale;
	}
	
	/**
	 * Flag che indica se un ordine e' "evaso" oppure ancora "non evaso".
	 * 
	 * @return true se l'ordine è evaso, false se non evaso.
	 */
	public boolean isEvaso() {
		return evaso;
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("Ordine=[id=");
		buffer.append(id);
		buffer.append(", codiceUtente=");
		buffer.append(codiceUtente);
		buffer.append(", dataInoltro=");
		buffer.append(dataInoltro);
		buffer.append(", importoTotale=");
		buffer.append(importoTotale);
		buffer.append(", evaso=");
		buffer.append(evaso);
		buffer.append("]");
		
		return buffer.toString();
	}
}
