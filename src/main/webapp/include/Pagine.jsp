<%-- link alla pagina precedente e alla successiva di un elenco: la pagina che include
     dichiara 'pagina', la sua dimensione 'QUANTI' e 'lista', l'azione con i parametri dell'elenco --%>
<p>
<% if (pagina.getInizio() > 0) { %>
	<a href="dispatcher?azione=<%= lista %>&amp;inizio=<%= Math.max(0, pagina.getInizio() - QUANTI) %>">Pagina precedente</a>
<% } %>
<% if (pagina.hasNext()) { %>
	<a href="dispatcher?azione=<%= lista %>&amp;inizio=<%= pagina.getInizio() + QUANTI %>">Pagina successiva</a>
<% } %>
</p>
