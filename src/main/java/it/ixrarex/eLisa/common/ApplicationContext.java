package it.ixrarex.eLisa.common;

import it.ixrarex.eLisa.util.ServiceLocator;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Ogni DAO riceve un ApplicationContext come parametro del proprio
 * constructor, utilizzando metodi specifici per l'ottenimento di componenti,
 * quali la connection.
 * 
 * utilizzo: ApplicationContext context = new ApplicationContext();
 *           java.sql.Connection c = context.getConnection();
 */
public class ApplicationContext {

	/**
	 * Restituisce una connection ottenuta dal datasource fornito dal ServiceLocator.
	 * 
	 * @return una nuovissima connection al database
	 */
	public Connection getConnection() throws SQLException {
		// Each call takes a fresh connection from the shared DataSource. The caller owns it and
		// must close it.
		return ServiceLocator.getInstance().getDataSource().getConnection();
	}
}
