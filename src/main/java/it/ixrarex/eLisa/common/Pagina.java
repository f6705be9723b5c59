package it.ixrarex.eLisa.common;

import java.util.Collections;
import java.util.List;

/**
 * Viene utilizzato per rappresentare una 'pagina' di cose, ossia un elenco di oggetti e
 * le informazioni che descrivono quell'elenco:
 * <ul>
 * <li> gli oggetti presenti
 * <li> l'indice dell'elemento iniziale
 * <li> se successivamente ci sono ancora altri elementi da vedere
 * </ul>
 * 
 * Di solito questa classe viene utilizzata nel caso in cui vogliamo realizzare
 * una visualizzazione a più pagine: in questo modo sappiamo da quale indice cominciare
 * a costruire l'elenco e se c'e' un nuovo elemento successivamente (es. disegnare
 * il link alla pagina successiva).
 */
public class Pagina {
	/** Una pagina vuota. È utilizzata per rappresentare una pagina senza elementi. */
	public static final Pagina VUOTA = new Pagina(Collections.EMPTY_LIST, 0, false);

	/**
	 * Stored as given, not copied. VUOTA shares Collections.EMPTY_LIST, which rejects changes, so
	 * callers must not modify the returned list.
	 */
	List elenco;
	boolean hasNext;
	/**
	 * Zero-based index of the first element of elenco within the full result.
	 */
	int inizio;

	/**
	 * Costruisce un elemento <code>Pagina</code>.
	 * 
	 * @param elenco l'elenco degli oggetti da mostrare nella pagina corrente
	 * @param inizio l'indice dell'elemento iniziale
	 * @param hasNext il flag che segnala se ci sono ancora elementi successivamente
	 */
	public Pagina(List elenco, int inizio, boolean hasNext) {
		this.elenco = elenco;
		this.inizio = inizio;
		this.hasNext = hasNext;
	}

	/**
	 * Restituisce il flag di hasNext, indica se oltre a questa pagina è disponibile ancora
	 * una pagina successiva. Per esempio, ci segnala se dobbiamo disegnare il link per la
	 * pagina successiva.
	 * 
	 * @return true se c'e' ancora una pagina dopo a questa, false se questa è l'ultima pagina
	 */
	public boolean isNext() {
		// Same value as hasNext(), under a bean-style "is" getter name.
		return hasNext();
	}

	/**
	 * Restituisce il flag di hasNext, indica se oltre a questa pagina è disponibile ancora
	 * una pagina successiva. Per esempio, ci segnala se dobbiamo disegnare il link per la
	 * pagina successiva.
	 * 
	 * @return true se c'e' ancora una pagina dopo a questa, false se questa è l'ultima pagina
	 */
	public boolean hasNext() {
		return hasNext;
	}

	/**
	 * Restituisce l'indice dell'elemento di partenza, da cui iniziano
	 * gli elementi da visualizzare nella pagina corrente.
	 * Se si parla dell'elemento 2 corrisponde all'indice 1, se parliamo dell'elemento 5 all'indice 4
	 * (l'indice parte da 0).
	 * 
	 * @return l'indice a partire dal quale sono stati caricati gli oggetti in questa pagina
	 */
	public int getInizio() {
		return inizio;
	}

	/**
	 * Restituisce l'elenco di oggetti da disegnare nella pagina corrente.
	 * 
	 * @return la lista degli oggetti da vedere sulla pagina corrente
	 */
	public List getElenco() {
		return elenco;
	}
	
	public String toString() {
		
		StringBuffer buffer = new StringBuffer("Pagina=[elenco=");
		// Requires a non-null elenco.
		buffer.append(elenco.toString());
		buffer.append(", inizio=");
		buffer.append(inizio);
		buffer.append(", hasNext=");
		buffer.append(hasNext);
		buffer.append("]");
		
		return buffer.toString();
	}
}
