/*
 * Holds one session's catalog browsing choices, namely offset, page size, search text, selected
 * product and category, set from request strings and used by the getters that query Catalogo; each
 * getter reads the fields as last set.
 */
package it.ixrarex.eLisa.catalogo;

import it.ixrarex.eLisa.common.DataAccessException;
import it.ixrarex.eLisa.common.Pagina;

import java.util.List;

public class CatalogoHelper {

	Catalogo catalogo=new Catalogo();
	int inizio;
	int quanti;
	String ricerca;
	String idProdotto;
	String idCategoria;
	
	/**
	 * A null value keeps the previous offset, default 0; text that is not an integer throws
	 * NumberFormatException.
	 */
	public void setInizio(String valore){
		if(valore!=null){
			inizio=new Integer(valore).intValue();
		}
	}
	
	/**
	 * Same rules as setInizio; left at 0, a listing still returns one row because loadElenco's
	 * loop always takes the first.
	 */
	public void setQuanti(String valore){
		if(valore!=null){
			this.quanti=new Integer(valore).intValue();	
		}
	}

	public Pagina getPagina() throws CaricamentoProdottiException{
		Pagina r=null;

		// A null category means all products; setIdCategoria turns an empty string into null.
		if(idCategoria==null){
			r=catalogo.getElenco(inizio,quanti);
		}else{
			r=catalogo.getElenco(idCategoria,inizio,quanti);
		}
		return r;
	} 


	public void setIdProdotto(String idProdotto) {
		this.idProdotto=idProdotto;

	}


	public Prodotto getProdotto() throws CaricamentoProdottiException {
		return catalogo.getProdotto(idProdotto);
	}


	public int getInizio() {
		return inizio;
	}


	public List getCategorieProdotto() throws CaricamentoCategorieException {
		return catalogo.getCategorieProdotto();
	}


	public void setTestoDaCercare(String ricerca) {
		this.ricerca=ricerca;
		
	}

	public Pagina getRisultatoRicerca() throws DataAccessException{
		return catalogo.cerca(ricerca,inizio, quanti);
	}

	public void setIdCategoria(String idCategoria) {
		// Needs a non-null argument; an empty string clears the category filter.
		if(idCategoria.length()==0){
			idCategoria=null;
		}
		this.idCategoria=idCategoria;
		
	}

	public String getIdCategoria() {
		return idCategoria;
	}

}
