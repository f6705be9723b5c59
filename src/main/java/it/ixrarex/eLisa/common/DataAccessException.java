package it.ixrarex.eLisa.common;

/**
 * Il compito di questa classe e' quella di definire le eccezioni dei DAO in modo
 * da archiviare la loro causa, permettendo al chiamante di risalire
 * all'eccezione più specifica.
 * 
 * Esempi di eccezioni di questo tipo nell'applicazione sono
 * CaricamentoOrdiniException e InserimentoOrdineException.
 */
public class DataAccessException extends Exception {

	/**
	 * Costruisce il DataAccessException tenendo conto della causa
	 * che ha generato l'eccezione stessa.
	 * 
	 * @param causa la causa che ha generato l'eccezione
	 */
	public DataAccessException(Exception causa) {
		// Keeps the original exception as its cause, so callers can reach the underlying
		// SQLException through getCause().
		super(causa);
	}
}
