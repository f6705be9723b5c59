/*
 * Data-access failure for loading products, built from the underlying exception and used to wrap
 * SQLException.
 */
package it.ixrarex.eLisa.catalogo;

import it.ixrarex.eLisa.common.DataAccessException;

public class CaricamentoProdottiException extends DataAccessException {

	public CaricamentoProdottiException(Exception e) {
		super(e);
	}
	
	
	
	

}
