/*
 * Package-private data-access failure for loading product categories, built from the underlying
 * exception.
 */
package it.ixrarex.eLisa.catalogo;

import it.ixrarex.eLisa.common.DataAccessException;

class CaricamentoCategorieException extends DataAccessException{

	public CaricamentoCategorieException(Exception e) {
		super(e);
	}

}
