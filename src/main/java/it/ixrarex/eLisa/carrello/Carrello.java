/*
 * Holds a session's chosen products in insertion order with a running total of their final prices,
 * and submits them as one order through the shared OrdiniDAO, emptying itself only when that
 * insert succeeds.
 */
package it.ixrarex.eLisa.carrello;

import it.ixrarex.eLisa.DAOLocator;
import it.ixrarex.eLisa.catalogo.Prodotto;
import it.ixrarex.eLisa.ordini.InserimentoOrdineException;
import it.ixrarex.eLisa.ordini.OrdiniDAO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Carrello {

	List prodotti;
	/**
	 * Accumulated on each add and reset by svuota; never recomputed from the list.
	 */
	float totale=0;
	private Prodotto lnkProdotto;
	
	public Carrello(){
		prodotti=new LinkedList();
	}
	
	public void aggiungi(Prodotto prodotto){
		// verifica se ho gia'
		if(!prodotti.contains(prodotto)){
			prodotti.add(prodotto);
			totale+=prodotto.getPrezzoFinale();
			System.out.println(totale);
		}				
	}

	public Iterator getElenco() {
		return prodotti.iterator();
	}

	public int getNumeroProdotti() {
		return prodotti.size();
	}

	public float getTotale() {
		return totale;
	}

	public void svuota() {
		prodotti.clear();
		totale=0;
	}

	public void inoltraOrdine(String codiceUtente) throws InserimentoOrdineException {
		OrdiniDAO ordiniDAO=DAOLocator.getInstance().getOrdiniDAO();
		try{
			ordiniDAO.inoltra(this, codiceUtente);
			svuota();
		}catch(SQLException sqle){
			throw new InserimentoOrdineException(sqle);
		}
	}
	
	
}
