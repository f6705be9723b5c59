<%@ include file="/include/Menu.jsp" %>
<%@ page import="java.util.List, it.ixrarex.eLisa.common.Pagina, it.ixrarex.eLisa.ordini.Ordine" %>
<jsp:useBean id="ordini" class="it.ixrarex.eLisa.ordini.OrdiniHelper" scope="session"/>
<h2>I tuoi ordini</h2>
<% if (utenteConnesso == null) { %>
<p>Per vedere i tuoi ordini accedi con il modulo qui sopra.</p>
<% } else {
	final int QUANTI = 5;
	boolean evaso = "true".equals(request.getParameter("evaso"));
	String inizio = request.getParameter("inizio");
	ordini.setCodiceUtente(utenteConnesso.getCodiceUtente());
	ordini.setEvaso(evaso);
	ordini.setInizio(inizio == null ? "0" : inizio);
	ordini.setQuanti(String.valueOf(QUANTI));
	Pagina pagina = ordini.getPagina();
	List elenco = pagina.getElenco();
	String lista = "ordini.elenco&amp;evaso=" + evaso;
%>
<p>
	<%= evaso ? "Ordini evasi" : "Ordini non ancora evasi" %> |
	<a href="dispatcher?azione=ordini.elenco&amp;evaso=<%= !evaso %>"><%= evaso ? "Vedi gli ordini non ancora evasi" : "Vedi gli ordini evasi" %></a>
</p>
<% if (elenco.isEmpty()) { %>
<p>Nessun ordine.</p>
<% } %>
<table>
<% for (int i = 0; i < elenco.size(); i++) {
	Ordine ordine = (Ordine) elenco.get(i); %>
	<tr>
		<td><a href="dispatcher?azione=ordini.mostra&amp;posizione=<%= i %>"><%= ordine.getDataInoltro() %></a></td>
		<td><%= euro(ordine.getImportoTotale()) %></td>
		<td><%= ordine.isEvaso() ? "evaso" : "non evaso" %></td>
	</tr>
<% } %>
</table>
<%@ include file="/include/Pagine.jsp" %>
<% } %>
</body>
</html>
