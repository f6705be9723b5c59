package it.ixrarex.eLisa.catalogo;

import it.ixrarex.eLisa.DAOLocator;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.Iterator;

/**
 * BusinessObject che rappresenta un prodotto in catalogo. La classe è legata al DAO CatalogoDAO
 * che permette di reperire le informazioni sul prodotto per un certo codice corrente.
 * 
 * @see CatalogoDAO
 */
public class Prodotto {
	/** Il codice prodotto */
	String id;
	/** Il nome del prodotto */
	String nome;
	/** La descrizione estesa */
	String descrizione;
	/** Il prezzo netto */
	float prezzo;
	/** L'eventuale sconto applicato al prodotto */
	float sconto;
	/** Il codice IVA */
	CodiceIVA iva;
	/** L'immagine del prodotto */
	byte[] immagine;
	/** Il codice della categoria a cui appartiene questo prodotto */
	int codiceCategoriaProdotto;
	/**
	 * Resolved lazily from codiceCategoriaProdotto by getCategoria.
	 */
	CategoriaProdotto categoria;
	URL link;
	/**
	 * False when the stored URL string could not be parsed; link then keeps its previous value.
	 */
	boolean linkValido;
	/**
	 * Set only after a successful DAO load, so a failed load is retried on the next getter call.
	 */
	boolean loaded = false;
	/** Lunghezza della descrizione breve */
	final int LUNGH_DESCRIZIONE_CORTA = 300;
	
	/** Costruisce un oggetto Prodotto, creando una istanza vuota da riempire
	 * mediante un successivo caricamento.
	 * 
	 * @param id
	 */
	public Prodotto(String id) {
		// Nome and descrizione start as null, so their getters trigger the DAO load.
		this(id, null, null);
	}
	
	public Prodotto(String id, String nome, String descrizione) {
		this.id = id;
		this.nome = nome;
		this.descrizione = descrizione;
	}

	/**
	 * Restituisce l'identificativo del prodotto.
	 * 
	 * @return l'ID del prodotto
	 */
	public String getId() {
		return id;
	}

	/**
	 * Restituisce il nome del prodotto.
	 * 
	 * @return il nome del prodotto
	 */
	public String getNome() {
		// Loads only when the name is missing; a product built with a name keeps it without
		// reading the database.
		if (nome == null) {
			load();
		}
		return nome;
	}

	/**
	 * Restituisce la descrizione del prodotto.
	 * 
	 * @return la descrizione del prodotto
	 */
	public String getDescrizione() {
		if (descrizione == null) {
			load();
		}
		return descrizione;
	}

	/**
	 * Restituisce una frase di descrizione abbreviata del prodotto.
	 * 
	 * @return la descrizione abbreviata
	 */
	public String getDescrizioneCorta() {
		
		String descrizione = getDescrizione();
		// Cuts to at most 300 characters, then back to the last '.' or ';', keeping that mark.
		// Example: "Primo. Secondo" becomes "Primo."; text with neither mark is kept as cut.
		// Requires a non-null description.
		String corta = descrizione.substring(0, Math.min(descrizione.length(), LUNGH_DESCRIZIONE_CORTA));
		
		int indicePunto = corta.lastIndexOf(".");
		int indicePuntoVirgola = corta.lastIndexOf(";");
		int indice = Math.max(indicePunto, indicePuntoVirgola) + 1;
		// nel caso in cui tutta la descrizione non ha punti di divisione, si prende
		// tutta la descrizione stessa
		if (indice == 0) indice = corta.length();
		
		return corta.substring(0, indice);
	}
	
	/**
	 * Restituisce il prezzo (netto) del prodotto.
	 * 
	 * @return il prezzo netto del prodotto
	 */
	public float getPrezzo() {
		load();
		return prezzo;
	}

	/**
	 * Restituisce lo sconto applicato al prodotto.
	 * 
	 * @return lo sconto applicato al prodotto.
	 */
	public float getSconto() {
		load();
		return sconto;
	}

	/**
	 * Restituisce il codice IVA associato al prodotto.
	 * 
	 * @return un codice IVA
	 */
	public CodiceIVA getIva() {
		load();
		return iva;
	}

	/**
	 * Restituisce l'immagine del prodotto in forma di array di byte. Se l'immagine
	 * non e' definita restituisce null.
	 * 
	 * @return un array di byte rappresentante l'immagine del prodotto oppure null
	 */
	public byte[] getImmagine() {
		load();
		return immagine;
	}

	/**
	 * Restituisce l'oggetto categoria associato al prodotto.
	 * 
	 * @return un oggetto Categoria
	 */
	public CategoriaProdotto getCategoria() {
		load();
		if (categoria == null) {
			try {
				// Linear scan over all categories, matching the id as text. With no match
				// categoria stays null and the scan repeats on the next call.
				Iterator it = DAOLocator.getInstance().getCategoriaProdottoDAO().load().iterator();
				while (categoria == null && it.hasNext()) {
					CategoriaProdotto cat = (CategoriaProdotto) it.next();
					if (cat.getId().equals(String.valueOf(codiceCategoriaProdotto))) {
						categoria = cat;
					}
				}
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
		return categoria;
	}

	/**
	 * Restituisce l'oggetto URL che punta al sito di riferimento per il libro.
	 * @return un oggetto URL
	 */
	public URL getLink() {
		load();
		return link;
	}

	/**
	 * Restituisce il prezzo finale di un prodotto, cioe' il prezzo netto
	 * sommato all'IVA e tendenzialmente scontato.
	 * 
	 * @return il prezzo finale
	 */
	public float getPrezzoFinale() {
		float prezzoIvato = getIva().applicaIVA(this);
		// Sconto is a percentage applied after VAT: a net 10 at 20% gives 12, and a sconto of 10
		// gives 10.8. Requires a VAT code of 1 or 2, otherwise getIva() is null.
		return prezzoIvato - ((prezzoIvato * sconto) / 100);
	}

	/**
	 * Se non è stato fatto, effettua il caricamento dei dati del prodotto.
	 */
	void load() {
		if (!loaded) {
			try {
				// The DAO fills this object through setDati.
				DAOLocator.getInstance().getCatalogoDAO().loadProdotto(this);
				loaded = true;
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Imposta i dati del prodotto, reperiti dal database, utilizzato
	 * in fase di caricamento dal CatalogoDAO.
	 * 
	 * @param nome il nome del prodotto
	 * @param descrizione la descrizione estesa
	 * @param prezzo il costo del prodotto
	 * @param sconto l'eventuale sconto
	 * @param codiceIva il code IVA
	 * @param codiceCategoriaProdotto il codice della categoria di appartenenza
	 * @param immagine l'immagine del prodotto
	 * @param urlLink l'indirizzo del sito di riferimento
	 */
	void setDati(String nome, String descrizione, float prezzo, float sconto, int codiceIva, int codiceCategoriaProdotto, byte[] immagine, String urlLink) {
		this.nome = nome;
		this.descrizione = descrizione;
		this.prezzo = prezzo;
		this.sconto = sconto;
		// Codes other than 1 and 2 leave iva null.
		this.iva = CodiceIVA.getCodiceIVA(codiceIva);
		this.immagine = immagine;
		this.codiceCategoriaProdotto = codiceCategoriaProdotto;
		try {
			// A malformed address leaves link unchanged and linkValido false; no exception reaches
			// the caller.
			link = new URL(urlLink);
			linkValido = true;
		} catch (MalformedURLException e) {
			// Il link non e' valido
			linkValido = false;
		}
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer("Prodotto=[id=");
		buffer.append(id);
		buffer.append(", nome=");
		buffer.append(nome);
		buffer.append(", descrizione=");
		buffer.append(descrizione);
		buffer.append(", prezzo=");
		buffer.append(prezzo);
		buffer.append(", sconto=");
		buffer.append(sconto);
		buffer.append(", iva=");
		buffer.append(iva);
		buffer.append(", codiceCategoriaProdotto=");
		buffer.append(codiceCategoriaProdotto);
		buffer.append(", link=");
		buffer.append(link);
		buffer.append("]");
		
		return buffer.toString();
	}
}
