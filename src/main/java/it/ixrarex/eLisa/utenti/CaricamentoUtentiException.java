/*
 * Wraps a lower-level failure raised while reading user data.
 */
package it.ixrarex.eLisa.utenti;

import it.ixrarex.eLisa.common.DataAccessException;

public class CaricamentoUtentiException extends DataAccessException {

	public CaricamentoUtentiException(Exception cause) {
		super(cause);
	}

}
