/*
 * Unit checks of how Prodotto builds its short description and its final price.
 */
package it.ixrarex.eLisa.catalogo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProdottoTest {

	@Test
	public void laDescrizioneCortaFinisceAllUltimoPuntoEntroTrecentoCaratteri() {
		// The next period after the 300 x's lies past 300 characters, so the cut falls on the
		// semicolon.
		String lunga = "Prima frase. Seconda frase; " + "x".repeat(300) + ". Fine.";
		assertEquals("Prima frase. Seconda frase;", new Prodotto("1", "nome", lunga).getDescrizioneCorta());
		assertEquals("Nessun punto", new Prodotto("1", "nome", "Nessun punto").getDescrizioneCorta());
	}

	@Test
	public void ilPrezzoFinaleAggiungeLIvaEToglieLoSconto() {
		Prodotto prodotto = new Prodotto("1");
		prodotto.setDati("nome", "descrizione", 20, 10, 2, 1, null, null);
		prodotto.loaded = true;
		// 20 less 10% is 18, and adding 20% IVA gives 21.6.
		assertEquals(21.6f, prodotto.getPrezzoFinale(), 0.001f);
		assertEquals("20.0%", prodotto.getIva().getDescrizione());
	}
}
