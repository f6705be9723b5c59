<%@ page import="java.util.Iterator, it.ixrarex.eLisa.catalogo.Prodotto" %>
<% if (carrello.getNumeroProdotti() == 0) { %>
<p>Il carrello è vuoto.</p>
<% } else { %>
<table>
<% for (Iterator it = carrello.getElenco(); it.hasNext();) {
	Prodotto prodotto = (Prodotto) it.next(); %>
	<tr><td><%= prodotto.getNome() %></td><td><%= euro(prodotto.getPrezzoFinale()) %></td></tr>
<% } %>
</table>
<p>Prodotti: <%= carrello.getNumeroProdotti() %> - Totale: <%= euro(carrello.getTotale()) %></p>
<% } %>
