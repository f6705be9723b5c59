/*
 * Carries one product category's id, code and description as read from CATEGORIE_PRODOTTO by
 * CategoriaProdottoDAO; toString prints the id and description but leaves out the code.
 */
package it.ixrarex.eLisa.catalogo;

/**
 * <P>Questa classe contiene le informazioni relative ad una
 * categoria prodotto </p>
 */
public class CategoriaProdotto {

	String id;
	String codice;
	String descrizione;
	
	private CategoriaProdottoDAO lnkCategoriaProdottoDAO;
	
	public CategoriaProdotto(String id,String codice, String descrizione){
		this.id=id;
		this.codice=codice;
		this.descrizione=descrizione;
	}
	
	public String getId(){
		return id;
	}
	
	public String getCodice(){
		return codice;
	}
	
	public String getDescrizione(){
		return descrizione;
	}
	
	
	public String toString(){
		StringBuffer r=new StringBuffer("CategoriaProdotto=[");
		r.append("id=");
		r.append(id);
		r.append(", descrizione=");
		r.append(descrizione);
		r.append("]");
		return r.toString();
	}
}
