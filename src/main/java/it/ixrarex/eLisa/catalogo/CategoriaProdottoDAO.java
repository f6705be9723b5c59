/*
 * Loads every product category, ordered by ID, the first time load is called and keeps the result
 * in a static list shared by all instances; later calls return that same list without a query.
 */
package it.ixrarex.eLisa.catalogo;

import it.ixrarex.eLisa.common.ApplicationContext;
import it.ixrarex.eLisa.util.Logger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

public class CategoriaProdottoDAO {

	ApplicationContext context;
	
	static List elenco=null;
	
	public CategoriaProdottoDAO(ApplicationContext context){
		this.context=context;
	}
	
	public List load() throws SQLException{
		List r=null;
		if(elenco==null){
			String query="SELECT ID, CODICE, DESCRIZIONE FROM CATEGORIE_PRODOTTO"
				+" ORDER BY ID";
			Connection c=null;
			Statement s=null;
			ResultSet rs=null;
	
			c=context.getConnection();
			s=c.createStatement(ResultSet.TYPE_FORWARD_ONLY,
					ResultSet.CONCUR_READ_ONLY);
			rs=s.executeQuery(Logger.logSql(query));
			CategoriaProdotto cat=null;
			// r and elenco name the same list, so each row added here also lands in the static
			// copy returned below.
			r=elenco=new LinkedList();
			while(rs.next()){
				int colonna=1;
				// Columns are read by position in the SELECT's order: ID, CODICE, DESCRIZIONE.
				String id=rs.getString(colonna++);
				String codice=rs.getString(colonna++);
				String descrizione=rs.getString(colonna++);
				cat=new CategoriaProdotto(id, codice, descrizione);
				r.add(cat);
			}
			rs.close();
			
			s.close();
			c.close();
		}
		return elenco;
	}
}
