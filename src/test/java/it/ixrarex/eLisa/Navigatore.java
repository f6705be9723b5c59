package it.ixrarex.eLisa;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

/**
 * Un utente che naviga nel sito avviato da jetty-maven-plugin, con la sua sessione;
 * prepara anche, una volta sola, le righe di prova nel database.
 */
public class Navigatore {

	static final String INDIRIZZO = "http://localhost:8080/";
	/**
	 * This is set once per JVM, so every test class after the first reuses the same rows.
	 */
	static boolean datiPronti = false;

	/**
	 * Each instance has its own cookies and so its own site session. JUnit builds a new instance
	 * for each test, so every test starts logged out with an empty cart.
	 */
	HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	/** Richiede con GET l'indirizzo dato, relativo alla radice del sito. */
	public byte[] scarica(String percorso) throws Exception {
		// percorso must already be URL-encoded; URI.create throws on illegal characters.
		HttpRequest richiesta = HttpRequest.newBuilder(URI.create(INDIRIZZO + percorso)).build();
		// The body is returned whatever the status code, and the tests only check its content.
		return client.send(richiesta, HttpResponse.BodyHandlers.ofByteArray()).body();
	}

	/** Richiede con GET l'azione, seguita da altri parametri gia' codificati. */
	public String apri(String azione) throws Exception {
		// Decoding as UTF-8 keeps characters such as € and ò intact.
		return new String(scarica("dispatcher?azione=" + azione), StandardCharsets.UTF_8);
	}

	/** Invia con POST un modulo, dato come coppie nome, valore. */
	public String invia(String... campi) throws Exception {
		StringBuilder corpo = new StringBuilder();
		// Fields come in name, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
		// and only the values are encoded.
		for (int i = 0; i < campi.length; i += 2) {
			corpo.append(i == 0 ? "" : "&").append(campi[i]).append('=')
					.append(URLEncoder.encode(campi[i + 1], StandardCharsets.UTF_8));
		}
		HttpRequest richiesta = HttpRequest.newBuilder(URI.create(INDIRIZZO + "dispatcher"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(corpo.toString())).build();
		return client.send(richiesta, HttpResponse.BodyHandlers.ofString()).body();
	}

	public static Connection connessione() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://localhost:3306/elisa", "elisa", "elisa");
	}

	/**
	 * Rimette le righe di prova: categorie 901 e 902, prodotti da 9001 a 9007,
	 * l'utente prova.acquisti; toglie gli utenti 'prova' e i loro ordini.
	 * Va chiamato prima di ogni richiesta, perche' il sito tiene in cache categorie e prodotti.
	 */
	public static synchronized void preparaDati() throws Exception {
		// The flag and synchronized together make the setup run at most once, even with several
		// callers.
		if (datiPronti) {
			return;
		}
		try (Connection c = connessione(); Statement s = c.createStatement()) {
			// Rows are deleted before the rows they point to: order lines, then orders, then
			// users, and products before categories. 'prova%' also removes users registered by
			// earlier runs, so their codes can be registered again.
			s.execute("DELETE FROM RIGHE_ORDINI WHERE ID_ORDINE IN (SELECT ID FROM ORDINI WHERE CODUTENTE LIKE 'prova%')");
			s.execute("DELETE FROM ORDINI WHERE CODUTENTE LIKE 'prova%'");
			s.execute("DELETE FROM UTENTI WHERE CODUTENTE LIKE 'prova%'");
			s.execute("DELETE FROM PRODOTTI WHERE ID BETWEEN 9001 AND 9007");
			s.execute("DELETE FROM CATEGORIE_PRODOTTO WHERE ID IN (901, 902)");
			s.execute("INSERT INTO CATEGORIE_PRODOTTO VALUES (901, 'ZYXROM', 'Zyxromanzi'), (902, 'ZYXSAG', 'Zyxsaggi')");
			// 9001's description has two sentences, for the short description. 9002 is priced 20
			// with discount 10 and VAT code 2, giving 21,60. "Kwelmo" is in 9003's name and 9007's
			// description.
			s.execute("INSERT INTO PRODOTTI (ID, NOME, DESCRIZIONE, PREZZO, SCONTO, CODICE_IVA, CATEGORIA) VALUES"
					+ " (9001, 'Zyx uno', 'Il primo libro. Con un seguito', 10, 0, 1, 901),"
					+ " (9002, 'Zyx due', 'Il secondo libro', 20, 10, 2, 901),"
					+ " (9003, 'Kwelmo tre', 'Il terzo libro', 5, 0, 1, 901),"
					+ " (9004, 'Zyx quattro', 'Il quarto libro', 5, 0, 1, 901),"
					+ " (9005, 'Zyx cinque', 'Il quinto libro', 5, 0, 1, 901),"
					+ " (9006, 'Zyx sei', 'Il sesto libro', 5, 0, 1, 901),"
					+ " (9007, 'Zyx sette', 'Un saggio su Kwelmo', 5, 0, 1, 902)");
			s.execute("INSERT INTO UTENTI (CODUTENTE, PASSWORD, NOME, COGNOME) VALUES ('prova.acquisti', 'segreta', 'Anna', 'Verdi')");
			try (PreparedStatement p = c.prepareStatement("UPDATE PRODOTTI SET IMMAGINE=? WHERE ID=9001")) {
				p.setBytes(1, new byte[] { 1, 2, 3, 4 });
				p.executeUpdate();
			}
		}
		// The flag is set only after every statement succeeds, so a failed setup is tried again on
		// the next call.
		datiPronti = true;
	}
}
