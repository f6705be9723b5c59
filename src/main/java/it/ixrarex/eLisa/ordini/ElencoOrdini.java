package it.ixrarex.eLisa.ordini;

import it.ixrarex.eLisa.DAOLocator;
import it.ixrarex.eLisa.common.Pagina;

import java.sql.SQLException;

/**
 * Rappresenta l'elenco degli ordini, si serve di un DAO per
 * recuperare gli ordini presenti. Gli ordini possono essere
 * differenziati per:
 * <ul>
 * <li> il codice utente
 * <li> evasi / non evasi
 * </ul>
 * 
 * Per limitare il numero di ordini estratti è inoltre possibile
 * indicare l'indice di partenza e il numero massimo di ordini.
 * 
 * @see OrdiniHelper
 */
public class ElencoOrdini {

	/**
	 * Restituisce una pagina dell'elenco degli ordini. Qualora l'utente sia impostato a null
	 * si considerano gli ordini di tutti gli utenti.
	 *  
	 * @param codiceUtente l'utente di cui considerare gli ordini
	 * @param evaso flag che indica se considerare ordini evasi oppure non evasi
	 * @param inizio riga (e quindi indice) di partenza
	 * @param quanti quanti elementi prelevare al massimo
	 * @return un oggetto Pagina, contenente l'elenco degli ordini associato ai parametri di ricerca
	 * @throws CaricamentoOrdiniException
	 */
	public Pagina getElenco(String codiceUtente, boolean evaso, int inizio, int quanti) throws CaricamentoOrdiniException {
		Pagina pagina = null;
		
		// Recupera da DAOLocator il DAO degli ordini e ne effettua il reperimento
		OrdiniDAO ordiniDAO = DAOLocator.getInstance().getOrdiniDAO();
		try {
			// A null codiceUtente means the orders of every user. A negative inizio, or a start
			// beyond the last order, gives Pagina.VUOTA.
			pagina = ordiniDAO.getElenco(codiceUtente, evaso, inizio, quanti);
			return pagina;
		}
		catch (SQLException e) {
			// The SQLException is wrapped, so callers deal only with the checked order-loading
			// exception.
			throw new CaricamentoOrdiniException(e);
		}
	}
}
