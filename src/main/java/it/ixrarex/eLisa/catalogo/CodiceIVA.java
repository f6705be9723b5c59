package it.ixrarex.eLisa.catalogo;

/**
 * La classe standelone CodiceIVA definisce i possibili codici IVA standard.
 * I constructor e' privato in quanto esistono due soli codici univocamente determinati.
 */
public class CodiceIVA {
	
	/** Codice IVA al 20% */
	public static final CodiceIVA IVA_20 = new CodiceIVA(.20F);
	
        /** Codice IVA al 10% */
	public static final CodiceIVA IVA_10 = new CodiceIVA(.10F);
	

	/**
	 * Stored as a fraction, not a percentage: .20F means 20%.
	 */
	float iva;

	/**
	 * Constructor privato, finalizzato a impedire all'esterno l'istanziazione
	 * di un oggetto CodiceIVA.
	 */
	private CodiceIVA(float iva) {
		this.iva = iva;
	}
  /**
   * Maps a stored code to a shared instance: 1 gives IVA_10, 2 gives IVA_20, and any other value
   * gives null, so callers must handle null.
   */
  public static CodiceIVA getCodiceIVA(int codice){
            CodiceIVA iva=null;
            if (codice == 1) {
    	    iva=CodiceIVA.IVA_10;
            }
            if (codice == 2) {
             iva=CodiceIVA.IVA_20;
            }
            return iva;
  }
	/**
	 * Restituisce l'aliquota del codice IVA, in forma frazionaria; per esempio, il
	 * codice al 20% restituisce .2.
	 * 
	 * @return l'aliquota assoggettata al codice IVA 
	 */
	public float getIva() {
		return iva;
	}

	/**
	 * Restituisce la descrizione del codice IVA nella forma
	 * '20%' (per il codice al venti per cento).
	 * 
	 * @return la descrizione del codice IVA
	 */
	public String getDescrizione() {
		// Float formatting keeps the decimal, so IVA_20 yields "20.0%".
		return new StringBuffer().append(iva*100).append("%").toString();
	}
	
	/**
	 * Utility che restitutisce il prezzo ivato di un certo prodotto, applicando il corrispondente
	 * codice IVA.
	 * 
	 * @param prodotto un prodotto assoggettabile a IVA
	 * @return il prezzo del prodotto come somma tra il prezzo netto e l'iva
	 */
	public float applicaIVA(Prodotto prodotto) {
		return applicaIVA(prodotto.getPrezzo());
	}

	/**
	 * Utility che restitutisce il prezzo ivato a partire dal prezzo netto, applicando il 
	 * codice IVA corrente.
	 * 
	 * @param prezzo un prezzo netto non assoggettato ad IVA
	 * @return il prezzo netto a cui viene applicato il codice IVA
	 */
	public float applicaIVA(float prezzo) {
		// Example with IVA_20: a net price of 10 gives 10 + 10*0.2 = 12, subject to float
		// rounding.
		return prezzo+prezzo*iva;
	}
}
