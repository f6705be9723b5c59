/*
 * Checks the catalogue pages over HTTP against the rows written by Navigatore.preparaDati. It
 * covers the home page category list, paging within a category, search, the product page with its
 * image, and unknown actions.
 */
package it.ixrarex.eLisa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

public class CatalogoIT {

	Navigatore navigatore = new Navigatore();

	@BeforeClass
	public static void prepara() throws Exception {
		Navigatore.preparaDati();
	}

	@Test
	public void laHomeElencaLeCategorieEUnaCategoriaSiSfogliaAPagine() throws Exception {
		String home = new String(navigatore.scarica(""), "UTF-8");
		assertTrue(home.contains("idCategoria=901\">Zyxromanzi</a>"));

		// Category 901 holds 9001 to 9006 and a page shows five, so Zyx sei falls to the second
		// page. Zyx sette, in 902, never appears.
		String prima = navigatore.apri("catalogo.elencaPerCategoria&idCategoria=901");
		assertTrue(prima.contains("idProdotto=9001\">Zyx uno</a>"));
		// The short description stops at the last period, so the text after it is left out.
		assertTrue(prima.contains("Il primo libro."));
		assertFalse(prima.contains("Con un seguito"));
		assertTrue(prima.contains("Zyx cinque"));
		assertFalse(prima.contains("Zyx sei"));
		assertFalse(prima.contains("Zyx sette"));
		assertFalse(prima.contains("Pagina precedente"));
		assertTrue(prima.contains("azione=catalogo.elencaPerCategoria&amp;idCategoria=901&amp;inizio=5\">Pagina successiva"));

		String seconda = navigatore.apri("catalogo.elencaPerCategoria&idCategoria=901&inizio=5");
		assertTrue(seconda.contains("Zyx sei"));
		assertFalse(seconda.contains("Zyx uno"));
		assertFalse(seconda.contains("Pagina successiva"));
		assertTrue(seconda.contains("inizio=0\">Pagina precedente"));
	}

	@Test
	public void laRicercaGuardaNomeEDescrizione() throws Exception {
		// Kwelmo is in the name of 9003 but only in the description of 9007, which belongs to the
		// other category.
		String trovati = navigatore.apri("catalogo.cerca&testoDaCercare=Kwelmo");
		assertTrue(trovati.contains("Kwelmo tre"));
		assertTrue(trovati.contains("Zyx sette"));
		assertFalse(trovati.contains("Zyx uno"));

		assertTrue(navigatore.apri("catalogo.cerca&testoDaCercare=nessunlibrocosi").contains("Nessun prodotto trovato"));
	}

	@Test
	public void laPaginaDelProdottoMostraCategoriaPrezzoFinaleEImmagine() throws Exception {
		String pagina = navigatore.apri("catalogo.dettagliProdotto&idProdotto=9002");
		assertTrue(pagina.contains("<h2>Zyx due</h2>"));
		// IVA code 2 is shown as 20.0%. 20 less 10% is 18, and adding 20% gives 21,60.
		assertTrue(pagina.contains("<td>IVA</td><td>20.0%</td>"));
		assertTrue(pagina.contains("<td>Prezzo finale</td><td>21,60 €</td>"));
		assertTrue(pagina.contains("idCategoria=901\">Zyxromanzi</a>"));
		assertTrue(pagina.contains("<img src=\"immagine?id=9002\""));
		assertTrue(pagina.contains("azione=carrello.aggiungi&amp;id=9002"));

		// 9002 has no stored image, so the generic picture from the webapp is served. 9001 returns
		// the four bytes set by preparaDati.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/webapp/images/libro_generico.jpg")),
				navigatore.scarica("immagine?id=9002"));
		assertArrayEquals(new byte[] { 1, 2, 3, 4 }, navigatore.scarica("immagine?id=9001"));
	}

	@Test
	public void unAzioneSconosciutaMostraLaPaginaNonTrovata() throws Exception {
		// An unknown action and an unknown one under a known prefix both lead to the not-found
		// page.
		assertTrue(navigatore.apri("pippo").contains("Pagina non trovata"));
		assertTrue(navigatore.apri("catalogo.pippo").contains("Pagina non trovata"));
	}
}
