/*
 * Wraps a Carrello for use from the session, turning product ids into Prodotto objects through a
 * CatalogoHelper before adding them; the other methods pass straight through to the cart.
 */
package it.ixrarex.eLisa.carrello;

import it.ixrarex.eLisa.catalogo.CaricamentoProdottiException;
import it.ixrarex.eLisa.catalogo.CatalogoHelper;
import it.ixrarex.eLisa.catalogo.Prodotto;
import it.ixrarex.eLisa.ordini.InserimentoOrdineException;

import java.util.Iterator;

public class CarrelloHelper {

	CatalogoHelper catalogoHelper;
	Carrello carrello=new Carrello();
	public CarrelloHelper(CatalogoHelper catalogo){
		this.catalogoHelper=catalogo;
	}

	/**
	 * Se il prodotto non esiste, viene ignorato
	 * @param idProdotto
	 * @throws CaricamentoProdottiException
	 */
	public void aggiungi(String idProdotto) throws CaricamentoProdottiException{
		// A null id adds nothing. Otherwise the id becomes the catalog helper's selected product
		// and stays so afterwards, so anyone sharing that helper sees the change.
		if(idProdotto!=null){
			catalogoHelper.setIdProdotto(idProdotto);
			// verifica se ho questo prodotto
			Prodotto prodotto=catalogoHelper.getProdotto();
			if(prodotto!=null){
				carrello.aggiungi(prodotto);
			}
		}
	}


	public Iterator getElenco() {
		return carrello.getElenco();
	}

	public int getNumeroProdotti() {
		return carrello.getNumeroProdotti();
	}

	public float getTotale() {
		return carrello.getTotale();
	}

	public void svuota() {
		carrello.svuota();
	}


	public void inoltraOrdine(String codiceUtente) throws InserimentoOrdineException {
		carrello.inoltraOrdine(codiceUtente);
	}
}
