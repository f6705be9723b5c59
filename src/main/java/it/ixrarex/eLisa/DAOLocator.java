/*
 * Builds, on first request, one locator that owns a single ApplicationContext and one DAO each for
 * catalog, categories, users and orders, all built on that context.
 */
package it.ixrarex.eLisa;

import it.ixrarex.eLisa.catalogo.CatalogoDAO;
import it.ixrarex.eLisa.catalogo.CategoriaProdottoDAO;
import it.ixrarex.eLisa.common.ApplicationContext;
import it.ixrarex.eLisa.ordini.OrdiniDAO;
import it.ixrarex.eLisa.utenti.UtentiDAO;

public class DAOLocator {
	
	public static DAOLocator instance=null;
	ApplicationContext context=new ApplicationContext();

	/**
	 * Field initializers run before the constructor body, so the catalog and category DAOs already
	 * exist when the user and order DAOs are created.
	 */
	CatalogoDAO catalogoDAO=new CatalogoDAO(context);
	UtentiDAO utentiDAO;
	OrdiniDAO ordiniDAO;
	
	CategoriaProdottoDAO categoriaProdottoDAO=new CategoriaProdottoDAO(context);
	
	public static DAOLocator getInstance(){
		if(instance==null){
			instance = new DAOLocator();
		}
		return instance;
	}
	
	private DAOLocator(){
		utentiDAO=new UtentiDAO(context);
		ordiniDAO=new OrdiniDAO(context);
	}
	
	public CategoriaProdottoDAO getCategoriaProdottoDAO(){
		return categoriaProdottoDAO;
	}
	
	public CatalogoDAO getCatalogoDAO(){
		return catalogoDAO;
	}

	public UtentiDAO getUtentiDAO(){
		return utentiDAO;
	}
	
	public OrdiniDAO getOrdiniDAO(){
		return ordiniDAO;
	}
}
