/*
 * Front for catalog reads: each method fetches its DAO from the DAOLocator singleton, passes the
 * arguments on, and turns SQLException into a catalog exception. Categories fail with
 * CaricamentoCategorieException, single products and listings with CaricamentoProdottiException,
 * and search with the general DataAccessException.
 */
package it.ixrarex.eLisa.catalogo;

import it.ixrarex.eLisa.DAOLocator;
import it.ixrarex.eLisa.common.DataAccessException;
import it.ixrarex.eLisa.common.Pagina;

import java.sql.SQLException;
import java.util.List;

public class Catalogo {

	private Prodotto lnkProdotto;
	private CatalogoDAO lnkCatalogoDAO;
	
	/**
	 * Categories come from CategoriaProdottoDAO, which queries the database only on its first
	 * load.
	 */
	public List getCategorieProdotto() throws CaricamentoCategorieException{
		CategoriaProdottoDAO catsDAO=null;
		catsDAO=DAOLocator.getInstance().getCategoriaProdottoDAO();
		try{
			return catsDAO.load();
		}catch(SQLException sqle){
			throw new CaricamentoCategorieException(sqle);
		}
	}
	
	/**
	 * Returns the cached Prodotto for the id, creating an entry for an unseen id rather than
	 * returning null.
	 */
	public Prodotto getProdotto(String idProdotto) throws CaricamentoProdottiException{
		CatalogoDAO catalogoDAO=null;
		catalogoDAO=DAOLocator.getInstance().getCatalogoDAO();
		try{
		return catalogoDAO.getProdotto(idProdotto);
		}catch(SQLException sqle){
			throw new CaricamentoProdottiException(sqle);
		}
	}

	/**
	 * inizio is a zero-based row offset and quanti the page size, both handled by
	 * CatalogoDAO.loadElenco.
	 */
	public Pagina getElenco(int inizio, int quanti) throws CaricamentoProdottiException{
		CatalogoDAO catalogoDAO=null;
		catalogoDAO=DAOLocator.getInstance().getCatalogoDAO();
		try{
		return catalogoDAO.getElenco(inizio, quanti);
		}catch(SQLException sqle){
			throw new CaricamentoProdottiException(sqle);
		}
	}
	
	public Pagina getElenco(String idCategoria, int inizio, int quanti) throws CaricamentoProdottiException{
		CatalogoDAO catalogoDAO=null;
		catalogoDAO=DAOLocator.getInstance().getCatalogoDAO();
		try{
		return catalogoDAO.getElenco(idCategoria,inizio, quanti);
		}catch(SQLException sqle){
			throw new CaricamentoProdottiException(sqle);
		}
	}
	
	/**
	 * Matches the text anywhere in a product's name or description.
	 */
	public Pagina cerca(String ricerca,int inizio, int quanti) throws DataAccessException{
		CatalogoDAO catalogoDAO=null;
		catalogoDAO=DAOLocator.getInstance().getCatalogoDAO();
		try{
		return catalogoDAO.cerca(ricerca, inizio, quanti);
		}catch(SQLException sqle){
			throw new DataAccessException(sqle);
		}
	}
	
}
