/*
 * Creates one shared locator on the first getInstance call and looks up the container's JNDI
 * datasource then; later calls return that stored datasource.
 */
package it.ixrarex.eLisa.util;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Reperisce dal JNDI del container le risorse usate dall'applicazione,
 * come il datasource del database.
 */
public class ServiceLocator {

	static ServiceLocator instance = null;

	DataSource dataSource;

	/**
	 * Synchronized so that concurrent first calls construct only one locator.
	 */
	public static synchronized ServiceLocator getInstance() {
		if (instance == null) {
			instance = new ServiceLocator();
		}
		return instance;
	}

	private ServiceLocator() {
		try {
			dataSource = (DataSource) new InitialContext().lookup("java:comp/env/jdbc/eLisa");
		} catch (NamingException e) {
			// The constructor throws here, so the instance stays null and the next getInstance
			// call retries the lookup.
			throw new RuntimeException("Impossibile trovare il datasource jdbc/eLisa", e);
		}
	}

	public DataSource getDataSource() {
		return dataSource;
	}
}
