<%@ include file="/include/Menu.jsp" %>
<jsp:useBean id="carrello" type="it.ixrarex.eLisa.carrello.CarrelloHelper" scope="session"/>
<h2>Conferma dell'ordine</h2>
<%@ include file="/carrello/Riepilogo.jsp" %>
<% if (utenteConnesso != null) { %>
<form action="dispatcher" method="post">
	<input type="hidden" name="azione" value="carrello.checkout.2">
	<input type="submit" value="Conferma l'ordine">
</form>
<% } else { %>
<p>Per confermare l'ordine accedi con il modulo qui sopra.</p>
<% } %>
</body>
</html>
