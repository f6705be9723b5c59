<%@ include file="/include/Menu.jsp" %>
<jsp:useBean id="carrello" type="it.ixrarex.eLisa.carrello.CarrelloHelper" scope="session"/>
<h2>Il tuo carrello</h2>
<%@ include file="/carrello/Riepilogo.jsp" %>
<p>
	<a href="dispatcher?azione=carrello.svuota">Svuota il carrello</a> |
	<a href="dispatcher?azione=carrello.checkout.1">Procedi all'ordine</a> |
	<a href="dispatcher?azione=home">Continua gli acquisti</a>
</p>
</body>
</html>
