<%@ include file="/include/Menu.jsp" %>
<%@ page import="it.ixrarex.eLisa.catalogo.*" %>
<jsp:useBean id="catalogo" class="it.ixrarex.eLisa.catalogo.CatalogoHelper" scope="session"/>
<jsp:setProperty name="catalogo" property="idProdotto"/>
<%
	Prodotto prodotto = catalogo.getProdotto();
	CategoriaProdotto categoria = prodotto.getCategoria();
%>
<h2><%= prodotto.getNome() %></h2>
<img src="immagine?id=<%= prodotto.getId() %>" alt="<%= prodotto.getNome() %>">
<p><%= prodotto.getDescrizione() %></p>
<table>
	<tr><td>Prezzo</td><td><%= euro(prodotto.getPrezzo()) %></td></tr>
	<tr><td>Sconto</td><td><%= prodotto.getSconto() %>%</td></tr>
	<tr><td>IVA</td><td><%= prodotto.getIva().getDescrizione() %></td></tr>
	<tr><td>Prezzo finale</td><td><%= euro(prodotto.getPrezzoFinale()) %></td></tr>
<% if (categoria != null) { %>
	<tr><td>Categoria</td><td><a href="dispatcher?azione=catalogo.elencaPerCategoria&amp;idCategoria=<%= categoria.getId() %>"><%= categoria.getDescrizione() %></a></td></tr>
<% } %>
</table>
<% if (prodotto.getLink() != null) { %>
<p><a href="<%= prodotto.getLink() %>">Il sito del libro</a></p>
<% } %>
<p><a href="dispatcher?azione=carrello.aggiungi&amp;id=<%= prodotto.getId() %>">Aggiungi al carrello</a></p>
</body>
</html>
