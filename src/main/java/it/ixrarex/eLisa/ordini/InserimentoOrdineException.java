package it.ixrarex.eLisa.ordini;

import it.ixrarex.eLisa.common.DataAccessException;

/**
 * Questa classe specializza un'eccezione standard di tipo DataAccessException
 * per segnalare l'esistenza di problemi durante l'inoltro dell'ordine.
 */
public class InserimentoOrdineException extends DataAccessException {

	/**
	 * Costruisce un'eccezione di tipo InserimentoOrdineException, che
	 * segnala che si e' verificato un errore durante l'inserimento di un ordine.
	 * 
	 * @param causa l'eccezione (SQL) che ha scatenato l'errore.
	 */
	public InserimentoOrdineException(Exception causa) {
		// Signals a failed order insert; the SQL cause stays reachable through getCause().
		super(causa);
	}
}
