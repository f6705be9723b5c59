/*
 * Reads products from the PRODOTTI table through connections from the ApplicationContext, keeping
 * each Prodotto in the shared product cache so one id maps to one object. getProdotto only creates
 * a cache entry; listings, category filters and searches all go through loadElenco, which returns
 * one page of cached products from a zero-based offset. loadProdotto fills in a product's
 * remaining columns.
 */
package it.ixrarex.eLisa.catalogo;

import it.ixrarex.eLisa.CacheManager;
import it.ixrarex.eLisa.common.ApplicationContext;
import it.ixrarex.eLisa.common.Pagina;
import it.ixrarex.eLisa.util.JDBCUtils;
import it.ixrarex.eLisa.util.Logger;
import it.ixrarex.eLisa.util.cache.Cache;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public class CatalogoDAO {

	ApplicationContext context;
	/**
	 * 
	 * @param context
	 */
	public CatalogoDAO(ApplicationContext context){
		this.context=context;
	}

	/**
	 * Restituisce il prodotto dalla cache, creandolo se non presente
	 * @param idProdotto
	 * @return il prodotto
	 * @throws SQLException
	 */
	public Prodotto getProdotto(String idProdotto) throws SQLException{
		Cache cacheProdotti=CacheManager.getCacheProdotti();
		Prodotto r=(Prodotto)cacheProdotti.get(idProdotto);
		// On a miss the new Prodotto gets only its id and no query runs here; loadProdotto is the
		// method that reads the other columns.
		if(r==null){

			r=new Prodotto(idProdotto);
			cacheProdotti.add(idProdotto,r);
		}
		return r;
	}

	public Pagina getElenco(int inizio, int quanti) throws SQLException{
		return loadElenco(null,null,inizio,quanti);
	} 

	public Pagina getElenco(String idCategoria,int inizio, int quanti) throws SQLException{
		return loadElenco(idCategoria,null,inizio,quanti);
	}

	public Pagina cerca(String ricerca, int inizio, int quanti) throws SQLException{
		return loadElenco(null,ricerca, inizio,quanti);
	}

	/**
	 * The three public callers pass at most one of idCategoria and ricerca, and the query has room
	 * for only one WHERE clause.
	 */
	Pagina loadElenco(String idCategoria, String ricerca,int inizio, int quanti) throws SQLException{
		Pagina r=null;
		String query="SELECT ID, NOME, DESCRIZIONE FROM PRODOTTI";
		if(ricerca!=null){
			query=query+" WHERE NOME LIKE ? OR "
			+"DESCRIZIONE LIKE ?";
		}
		if(idCategoria!=null){
			query=query+" WHERE CATEGORIA=?";
		}
		query=query+" ORDER BY ID";
		Connection c=null;
		PreparedStatement s=null;
		ResultSet rs=null;

		try{
			c=context.getConnection();
			s=c.prepareStatement(Logger.logSql(query),
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			int parametro=1;
			if(ricerca!=null){
				// The search text is wrapped in % so LIKE matches it anywhere; the same pattern
				// fills both placeholders.
				s.setString(parametro++,"%"+ricerca+"%");
				s.setString(parametro++,"%"+ricerca+"%");
			}
			if(idCategoria!=null){
				s.setString(parametro++,idCategoria);
			}
			rs=s.executeQuery();
			// The call inside this log message already moves the cursor; the test below repeats
			// it, so the position is the same either way.
			Logger.log("CatalogoDAO.loadElenco(): inizio="+inizio+" absolute="
					+rs.absolute(inizio+1));
			// JDBC rows start at 1 while inizio starts at 0, so offset 20 reads row 21 first; a
			// negative offset or one past the last row gives Pagina.VUOTA.
			if(inizio>=0&& rs.absolute(inizio+1)){
				int colonna=1;
				List elenco=new LinkedList();
				boolean altri;
				// The row under the cursor is always taken, then the loop stops when rows run out
				// or quanti reaches zero: with quanti 3 it takes rows 1 to 3 and altri tells
				// whether a fourth exists; quanti 0 still yields one row.
				do{
					colonna=1;
					String id=rs.getString(colonna++);
					Prodotto prodotto=null;
					// A product already in the cache is reused as is; its name and description are
					// not refreshed from this row.
					if(!CacheManager.getCacheProdotti().contains(id)){
						String nome=rs.getString(colonna++);
						String descrizione=rs.getString(colonna++);
						prodotto=new Prodotto(id,nome,descrizione);
						CacheManager.getCacheProdotti().add(id,prodotto);
					}else{
						prodotto=(Prodotto)CacheManager.getCacheProdotti().get(id);
					}
					elenco.add(prodotto);
					altri=rs.next();
				}while(altri && --quanti >0);
				
				r=new Pagina(elenco,inizio,altri);
			}else{
				r=Pagina.VUOTA;
			}
			rs.close();
			s.close();
		}catch (SQLException sqle){
			throw  sqle;
		} finally {
			JDBCUtils.closeAll(c, s, rs);
		}
		return r;
	}

	


	/**
	 * Reads one product by ID and passes NOME, DESCRIZIONE, PREZZO, SCONTO, CODICE_IVA, CATEGORIA,
	 * IMMAGINE and LINK to setDati in that order; with no matching row the product is left
	 * unchanged.
	 */
	void loadProdotto(Prodotto prodotto) throws SQLException{
		String query=
			"SELECT NOME, DESCRIZIONE, PREZZO, SCONTO,"+
			" CODICE_IVA, CATEGORIA, IMMAGINE, LINK"+
			" FROM PRODOTTI"+
			" WHERE ID=?";

		Connection c=null;
		PreparedStatement s=null;
		ResultSet rs=null;

		try{
			c=context.getConnection();
			s=c.prepareStatement(Logger.logSql(query),
					ResultSet.TYPE_FORWARD_ONLY,
					ResultSet.CONCUR_READ_ONLY);
			s.setString(1,prodotto.id);
			rs=s.executeQuery();
			Logger.log("CatalogoDAO.loadProdotto(): id="+prodotto.id);
			if(rs.next()){
				int colonna=1;
				prodotto.setDati(rs.getString(colonna++),rs.getString(colonna++),
						rs.getFloat(colonna++),rs.getFloat(colonna++),
						rs.getInt(colonna++),rs.getInt(colonna++),rs.getBytes(colonna++),
						rs.getString(colonna++));
			}
			rs.close();
			s.close();
		}catch (SQLException sqle){
			throw  sqle;
		} finally {
			JDBCUtils.closeAll(c, s, rs);
		}
	}



}
