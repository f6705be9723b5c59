/*
 * Reads and writes the UTENTI table and keeps the CacheManager user cache, keyed by user code, in
 * step with it. loadUtente is the one place a single row is read, and it always caches a result:
 * the user or the shared UtenteNonEsistente sentinel. That lets get and autentica read the cache
 * right after calling it, and getElenco and inserisci fill the cache as well.
 */
package it.ixrarex.eLisa.utenti;

import it.ixrarex.eLisa.CacheManager;
import it.ixrarex.eLisa.common.ApplicationContext;
import it.ixrarex.eLisa.util.JDBCUtils;
import it.ixrarex.eLisa.util.Logger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * DAO per la gestione dei dati degli utenti.
 *
 */

public class UtentiDAO {

	/**
	 * Supplies a new connection for each query, and every method closes it in its finally block.
	 */
	ApplicationContext context;

	public UtentiDAO(ApplicationContext context) {
		this.context = context;
	}

	public boolean autentica(String codice, String password) throws SQLException {
		if (!CacheManager.getCacheUtenti().contains(codice)) {
			loadUtente(codice);
		}
		Utente u = (Utente)CacheManager.getCacheUtenti().get(codice);
		// A cached sentinel is not relied on here: the row is read again, so a code added since
		// the failed lookup can still log in.
		if (u instanceof UtenteNonEsistente) {
			loadUtente(codice);
			u = (Utente)CacheManager.getCacheUtenti().get(codice);
		}
		return u.autentica(password);
	}

	public List getElenco() throws SQLException {
		Utente u;
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ID, CODUTENTE, PASSWORD, NOME, COGNOME, LIVELLO FROM UTENTI ORDER BY COGNOME, NOME");

		String sql = sb.toString();

		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		List utenti = new LinkedList();
		try {
			conn = context.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(Logger.logSql(sql));
			// Every row read is also added to the cache under its code.
			while (rs.next()) {
				int i = 1;
				// Column indices 1 to 6 follow the SELECT list order, advanced by i++ as the
				// arguments are evaluated left to right.
				u =	new Utente(rs.getInt(i++),  // id
						rs.getString(i++),  		// codice
						rs.getString(i++),  		// password
						rs.getString(i++), 			// nome
						rs.getString(i++),			// cognome
						rs.getInt(i++));			// livello
				Logger.log("UtentiDAO.loadUtente(): utente="+u);
				utenti.add(u);
				CacheManager.getCacheUtenti().add(u.getCodiceUtente(), u);
			}
			rs.close();
			stmt.close();
			return utenti;
		} catch (SQLException e) {
			throw e;
		} finally {
			JDBCUtils.closeAll(conn, stmt, rs);
		}
	}

	/**
	 * Cerca l'utente nella cache. Se non presente in cache lo carica dal database.
	 * Se il codice utente non è presente neanche nel database viene segnalato
	 * mettendo in cache un oggetto UtenteNonEsistente.
	 */

	public Utente get(String codice) throws SQLException {

		// Only a missing key triggers a load. Unlike in autentica, a cached sentinel is returned
		// as it is.
		if (!CacheManager.getCacheUtenti().contains(codice)) {
			loadUtente(codice);
		}
		Utente u = (Utente)CacheManager.getCacheUtenti().get(codice);
		return u;
	}

	/**
	 * Carica l'utente specificato. Se non lo trova inserisce un oggetto
	 * UtenteNonEsistente.
	 */

	public void loadUtente(String codice) throws SQLException {
		Utente u;
		StringBuffer sb = new StringBuffer();
		// CODUTENTE is left out of the list because it equals the parameter, so indices 1 to 5 map
		// to ID, PASSWORD, NOME, COGNOME and LIVELLO.
		sb.append("SELECT ID, PASSWORD, NOME, COGNOME, LIVELLO FROM UTENTI WHERE CODUTENTE=?");

		String sql = sb.toString();

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = context.getConnection();
			stmt = conn.prepareStatement(Logger.logSql(sql), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			stmt.setString(1, codice);
			rs = stmt.executeQuery();
			if (rs.next()) {
				int i = 1;
				u =	new Utente( rs.getInt(i++),	 	// id
						codice,							// codice
						rs.getString(i++),  			// password
						rs.getString(i++), 				// nome
						rs.getString(i++),				// cognome
						rs.getInt(i++));				// livello
				Logger.log("UtentiDAO.loadUtente(): utente="+u);
			}
			else
				u = Utente.getUtenteNonEsistente();
			// Because the sentinel is cached too, repeated get calls for an unknown code skip the
			// database.
			CacheManager.getCacheUtenti().add(codice, u);
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw e;
		} finally {
			JDBCUtils.closeAll(conn, stmt, rs);
		}
	}

	public void inserisci(String codiceUtente, String password, String nome, String cognome) throws SQLException {
		StringBuffer sb = new StringBuffer();
		sb.append("INSERT INTO UTENTI (CODUTENTE, PASSWORD, NOME, COGNOME, LIVELLO) VALUES (");
		sb.append("?");
		sb.append(", ");
		sb.append("?");
		sb.append(", ");
		sb.append("?");
		sb.append(", ");
		sb.append("?");
		sb.append(", ");
		// LIVELLO is fixed at 0 for every new user.
		sb.append("0");
		sb.append(")");

		String sql = sb.toString();

		Connection conn = null;
		PreparedStatement stmt = null;
		try {
			conn = context.getConnection();
			stmt = conn.prepareStatement(Logger.logSql(sql));
			stmt.setString(1, codiceUtente);
			stmt.setString(2, password);
			stmt.setString(3, nome);
			stmt.setString(4, cognome);
			stmt.executeUpdate();
			stmt.close();
			// Reads the new row back and adds it to the cache, so later lookups by this code can
			// find the user.
			loadUtente(codiceUtente);
		} catch (SQLException e) {
			throw e;
		} finally {
			JDBCUtils.closeAll(conn, stmt);
		}
	}

}
