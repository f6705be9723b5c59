<%@ include file="/include/Menu.jsp" %>
<%@ page import="it.ixrarex.eLisa.ordini.Ordine" %>
<jsp:useBean id="ordini" class="it.ixrarex.eLisa.ordini.OrdiniHelper" scope="session"/>
<h2>Il tuo ordine</h2>
<% if (utenteConnesso == null) { %>
<p>Per vedere i tuoi ordini accedi con il modulo qui sopra.</p>
<% } else {
	// l'ordine e' scelto per la sua posizione nella pagina corrente dell'elenco
	ordini.setCodiceUtente(utenteConnesso.getCodiceUtente());
	Ordine ordine = (Ordine) ordini.getPagina().getElenco().get(Integer.parseInt(request.getParameter("posizione")));
%>
<table>
	<tr><td>Utente</td><td><%= ordine.getCodiceUtente() %></td></tr>
	<tr><td>Data</td><td><%= ordine.getDataInoltro() %></td></tr>
	<tr><td>Totale</td><td><%= euro(ordine.getImportoTotale()) %></td></tr>
	<tr><td>Stato</td><td><%= ordine.isEvaso() ? "evaso" : "non ancora evaso" %></td></tr>
</table>
<p><a href="dispatcher?azione=ordini.elenco&amp;evaso=<%= ordine.isEvaso() %>">Torna ai tuoi ordini</a></p>
<% } %>
</body>
</html>
