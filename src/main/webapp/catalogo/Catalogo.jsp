<%@ include file="/include/Menu.jsp" %>
<%@ page import="java.util.Iterator, java.net.URLEncoder, it.ixrarex.eLisa.common.Pagina, it.ixrarex.eLisa.catalogo.*" %>
<jsp:useBean id="catalogo" class="it.ixrarex.eLisa.catalogo.CatalogoHelper" scope="session"/>
<%
	final int QUANTI = 5;
	catalogo.setQuanti(String.valueOf(QUANTI));
	String inizio = request.getParameter("inizio");
	catalogo.setInizio(inizio == null ? "0" : inizio);
	// l'elenco da mostrare, che i link alle altre pagine ripetono in 'lista'
	String azione = request.getParameter("azione");
	String lista;
	Pagina pagina;
	if ("catalogo.cerca".equals(azione)) {
		catalogo.setTestoDaCercare(request.getParameter("testoDaCercare"));
		lista = "catalogo.cerca&amp;testoDaCercare=" + URLEncoder.encode(request.getParameter("testoDaCercare"), "UTF-8");
		pagina = catalogo.getRisultatoRicerca();
	} else {
		catalogo.setIdCategoria("catalogo.elencaPerCategoria".equals(azione) ? request.getParameter("idCategoria") : "");
		lista = catalogo.getIdCategoria() == null ? "catalogo.mostra"
				: "catalogo.elencaPerCategoria&amp;idCategoria=" + catalogo.getIdCategoria();
		pagina = catalogo.getPagina();
	}
%>
<h3>Categorie</h3>
<p>
<% for (Iterator it = catalogo.getCategorieProdotto().iterator(); it.hasNext();) {
	CategoriaProdotto categoria = (CategoriaProdotto) it.next(); %>
	<a href="dispatcher?azione=catalogo.elencaPerCategoria&amp;idCategoria=<%= categoria.getId() %>"><%= categoria.getDescrizione() %></a><br>
<% } %>
</p>
<h2>Catalogo</h2>
<% if (pagina.getElenco().isEmpty()) { %>
<p>Nessun prodotto trovato.</p>
<% } %>
<% for (Iterator it = pagina.getElenco().iterator(); it.hasNext();) {
	Prodotto prodotto = (Prodotto) it.next(); %>
<p>
	<a href="dispatcher?azione=catalogo.dettagliProdotto&amp;idProdotto=<%= prodotto.getId() %>"><%= prodotto.getNome() %></a><br>
	<%= prodotto.getDescrizioneCorta() %>
</p>
<% } %>
<%@ include file="/include/Pagine.jsp" %>
</body>
</html>
