package it.ixrarex.eLisa.ordini;

import it.ixrarex.eLisa.common.DataAccessException;

/**
 * Il compito di questa classe e' la gestione degli errori in fase di caricamento
 * degli ordini dal database.
 * 
 * Se si verifica un errore nel DAO viene generata un'eccezione di questo tipo, contenente
 * al suo interno la causa reale del problema (SQLException).
 * 
 * @see DataAccessException
 */
public class CaricamentoOrdiniException extends DataAccessException {
	
	/**
	 * Costruisce l'eccezione a partire dalla causa che l'ha generata.
	 * 
	 * @param causa l'eccezione che ha determinato l'errore (per esempio SQLException).
	 */
	public CaricamentoOrdiniException(Exception causa) {
		// Checked wrapper for a failure while reading orders. The cause, usually a SQLException,
		// stays reachable through getCause().
		super(causa);
	}
}
