package it.ixrarex.eLisa.catalogo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * La servlet gestisce la visualizzazione delle immagini nella pagina di dettaglio
 * di un prodotto e nell'elenco prodotti.
 * Se l'immagine non e' definita per un certo prodotto viene caricata un'immagine di default.
 */
public class ImageDownloadServlet extends HttpServlet {
	/**
	 * Read once in init and shared by every request; it is not changed afterwards.
	 */
	byte[] defaultImage;
	Catalogo catalogo;

	/**
	 * Crea il catalogo e carica i dati dell'immagine di default (per i prodotti che hanno immagine 'null').
	 */
	public void init(ServletConfig config) throws javax.servlet.ServletException {
		super.init(config);

		catalogo = new Catalogo();

		try {
			// A read failure becomes a ServletException, so the servlet does not start without its
			// default image.
			loadDefaultImage(config);
		} catch (IOException e) {
			e.printStackTrace();
			throw new ServletException("Impossibile caricare l\'immagine di default "+e.getMessage());
		}
	}
	
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		// GET and POST serve images the same way.
		doPost(request, response);
	}

	/**
	 * Recupera il codice prodotto dalla request e scrive nella response l'immagine
	 * del prodotto con content-type 'image/jpeg'.
	 * 
	 * @param request la request
	 * @param response la response
	 * 
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		byte[] immagine = null;
		String idProdotto = request.getParameter("id");
		// A request without "id" skips the catalogue and gets the default image.
		if (idProdotto != null) {
			try {
				immagine = catalogo.getProdotto(idProdotto).getImmagine();
			} catch (CaricamentoProdottiException e) {
				e.printStackTrace();
				// The checked loading error is rethrown unchecked, so the request fails instead of
				// showing the default image.
				throw new RuntimeException("Impossibile caricare l\'immagine del prodotto");
			}
		}
		byte[] immagineDaMostrare = immagine==null ? defaultImage : immagine;
		
		// Always declared as JPEG, whatever bytes the product stores.
		response.setContentType("image/jpeg");

		ServletOutputStream stream = response.getOutputStream();	
		stream.write(immagineDaMostrare);
		stream.close();
	}
	
	/**
	 * Carica l'immagine di default presente nella directory 'images'.
	 * 
	 * @param config la ServletConfig con le informazioni di configurazione della servlet
	 */
	void loadDefaultImage(ServletConfig config) throws IOException {
		int n = 0;
		// Copies the resource in 4096-byte chunks until read returns -1, so a file of any size
		// fits.
		byte[] buffer = new byte[4096];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ServletContext servletContext = config.getServletContext();
		
		try {
			InputStream is = servletContext.getResource("/images/libro_generico.jpg").openStream();
			while ((n=is.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			defaultImage = out.toByteArray();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw new RuntimeException("Impossibile caricare l\'immagine di default");
		}
	}
}
