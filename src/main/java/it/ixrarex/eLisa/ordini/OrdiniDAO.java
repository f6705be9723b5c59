package it.ixrarex.eLisa.ordini;

import it.ixrarex.eLisa.CacheManager;
import it.ixrarex.eLisa.carrello.Carrello;
import it.ixrarex.eLisa.catalogo.Prodotto;
import it.ixrarex.eLisa.common.ApplicationContext;
import it.ixrarex.eLisa.common.Pagina;
import it.ixrarex.eLisa.util.JDBCUtils;
import it.ixrarex.eLisa.util.Logger;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * DAO degli ordini: incapsula l'accesso al database per l'inoltro
 * degli ordini e per il reperimento del loro elenco.
 */
public class OrdiniDAO {
	ApplicationContext context;
	
	public OrdiniDAO(ApplicationContext context) {
		this.context = context;
	}
	
	/**
	 * Writes one ORDINI row, plus one RIGHE_ORDINI row per cart product, in a single transaction.
	 */
	public void inoltra(Carrello carrello, String codiceUtente) throws SQLException {
		// un carrello vuoto (per esempio l'ordine appena inoltrato, inviato due volte) non e' un ordine
		if (carrello.getNumeroProdotti() == 0)
			return;
		// Statement per il DB Access
		final String sqlOrdine = "INSERT INTO ORDINI (CODUTENTE, DATAINOLTRO, IMPORTOTOTALE) VALUES (?,?,?)";
		// In MySQL, LAST_INSERT_ID() is per connection. It must run on the same connection as the
		// insert to get this order's id.
		final String sqlOrdineId = "SELECT LAST_INSERT_ID() FROM ORDINI";
		final String sqlRiga = "INSERT INTO RIGHE_ORDINI (ID_ORDINE, ID_PRODOTTO, CONTATORE, PREZZO, QUANTITA) VALUES (?,?,?,?,?)";
		Connection conn = null;
		PreparedStatement stmtOrdine = null, stmtRiga = null;
		Statement stmtOrdineId = null;
		ResultSet rs = null;
		// Definizione dei valori da utilizzare negli statement
		int idx = 1, recordOrdine = 0, contatore;
		try {
			conn = context.getConnection();
			// l'ordine e le sue righe si salvano insieme o per niente
			conn.setAutoCommit(false);
			stmtOrdine = conn.prepareStatement(Logger.logSql(sqlOrdine));
			stmtOrdineId = conn.createStatement();
			stmtRiga = conn.prepareStatement(Logger.logSql(sqlRiga));
			
			idx = 1;
			// inserisco i dati relativi all'ordine
			stmtOrdine.setString(idx++, codiceUtente);
			// Uses the current date from the application server's clock.
			stmtOrdine.setDate(idx++, new java.sql.Date(new java.util.Date().getTime()));
			stmtOrdine.setFloat(idx++, carrello.getTotale());
			stmtOrdine.execute();
			stmtOrdine.close();
			
			//
			// inserisco i prodotti del carrello nelle righe
			//
			if ((rs=stmtOrdineId.executeQuery(Logger.logSql(sqlOrdineId))).next()) {
				recordOrdine = rs.getInt(1);
				// si utilizza un contatore per ottenere un'ulteriore chiave
				// ma soprattutto per garantire l'ordinamento delle righe
				contatore = 0;
				Iterator it = carrello.getElenco();
				while (it.hasNext()) {
					Prodotto prodotto = (Prodotto)it.next();
					idx = 1;
					stmtRiga.setInt(idx++, recordOrdine);
					stmtRiga.setString(idx++, prodotto.getId());
					stmtRiga.setInt(idx++, contatore);
					// Each line stores the product's final price, with VAT and discount applied,
					// and a quantity fixed at 1.
					stmtRiga.setFloat(idx++, prodotto.getPrezzoFinale());
					stmtRiga.setInt(idx++, 1);
					
					stmtRiga.execute();
					contatore++;
				}
				stmtOrdineId.close();
			}
			else
				throw new SQLException("Impossibile ottenere l\'ID dell\'ordine appena inserito");
			// Nothing is visible to other connections until this commit.
			conn.commit();
		}
		catch (SQLException e) {
			if (conn != null)
				conn.rollback();
			throw e;
		}
		finally {
			JDBCUtils.close(rs);
			JDBCUtils.close(stmtOrdine);
			JDBCUtils.close(stmtOrdineId);
			JDBCUtils.close(stmtRiga);
			JDBCUtils.close(conn);
		}	
	}
	
	/**
	 * Permette di reperire l'elenco degli ordini in base al criterio di codice 
	 * utente specificato - che può essere null, in tal caso non
	 * entra nella determinazione dell'insieme - e alla specifica sul flag di ordine
	 * evaso o non evaso.
	 * 
	 * @param codiceUtente l'utente di cui si desidera recuperare gli ordini
	 * @param evaso il flag sull'ordine evaso/non evaso
	 * @param inizio riga (e quindi indice) di partenza
	 * @param quanti quanti elementi prelevare al massimo
	 * @return una pagina con la lista degli ordini
	 * @throws SQLException
	 */
	Pagina getElenco(String codiceUtente, boolean evaso, int inizio, int quanti) throws SQLException {
		Pagina pagina = null;
		String sqlOrdini = null;
		List elenco;
		
		sqlOrdini = new StringBuffer().append("SELECT ID, CODUTENTE, DATAINOLTRO, IMPORTOTOTALE, ")
			.append("EVASO FROM ORDINI WHERE EVASO=").append(evaso ? 1 : 0).toString();
		
		if (codiceUtente != null) {
			sqlOrdini = new StringBuffer().append(sqlOrdini).append(" AND CODUTENTE=?").toString();
		}
		sqlOrdini = new StringBuffer().append(sqlOrdini).append(" ORDER BY DATAINOLTRO DESC").toString();
			
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Ordine ordine = null;
        int idx = 1;
        boolean siRecord;
		try {
			conn = context.getConnection();
			// Scroll-insensitive so the cursor can jump straight to the start row with absolute().
			stmt = conn.prepareStatement(Logger.logSql(sqlOrdini), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (codiceUtente != null) {
				stmt.setString(1, codiceUtente);
			}
			rs = stmt.executeQuery();
			// scroll (eventualmente) sul primo ordine da estrarre
			Logger.log("OrdiniDAO.loadElenco(): inizio="+inizio+" absolute="+rs.absolute(inizio+1));
			// JDBC rows are 1-based, so inizio 0 is row 1. A negative inizio, or a start past the
			// end, gives Pagina.VUOTA.
			if (inizio >= 0 && rs.absolute(inizio+1)) {
				// carica gli ordini a partire dalla riga di inizio
				elenco = new LinkedList();
				while (true) {
					idx = 1;
					String id = rs.getString(idx++);
					// Orders already cached by id are reused instead of being rebuilt from the
					// row.
					if (!CacheManager.getCacheOrdini().contains(id)) {
						codiceUtente = rs.getString(idx++);
						Date dataInoltro = rs.getDate(idx++);
						float importoTotale = rs.getFloat(idx++);
						
						// Costruisce un nuovo oggetto ordine, su cui settare i dati
						// dell'ordine tornati dalla query sopra
						ordine = new Ordine(id, codiceUtente, dataInoltro, importoTotale, evaso);
						CacheManager.getCacheOrdini().add(id, ordine);
					}
					else {
						// Ordine gia' presente in cache
						ordine = (Ordine)CacheManager.getCacheOrdini().get(id);
					}
					elenco.add(ordine);
					Logger.log("OrdiniDAO.loadElenco(): ordine="+ordine);
					siRecord = rs.next();
					// Stops at the end of the result or after quanti orders. Example: inizio 10
					// and quanti 5 return rows 11 to 15, and hasNext is true if row 16 exists. A
					// quanti of 0 or less still returns one order.
					if (!siRecord || --quanti <= 0) {	
						break;
					}
				}
				pagina = new Pagina(elenco, inizio, siRecord);
			}
			else {
				pagina = Pagina.VUOTA;
			}
			
			rs.close();
			stmt.close();
		}
		catch (SQLException e) {
			throw e;
		}
		finally {
			JDBCUtils.closeAll(conn, stmt, rs);
		}
		
		return pagina;
	}
}
