<%@ include file="/include/Menu.jsp" %>
<h2>Password dimenticata</h2>
<% if (request.getAttribute("password") != null) { %>
<p>La tua password è: <b><%= request.getAttribute("password") %></b></p>
<% } %>
<% if (request.getAttribute("errore") != null) { %>
<p class="errore"><%= request.getAttribute("errore") %></p>
<% } %>
<form action="dispatcher" method="post">
	<input type="hidden" name="azione" value="utenti.passwordPersa.cerca">
	<table>
		<tr><td>Codice utente</td><td><input type="text" name="codiceUtente"></td></tr>
		<tr><td>Nome</td><td><input type="text" name="nome"></td></tr>
		<tr><td>Cognome</td><td><input type="text" name="cognome"></td></tr>
	</table>
	<input type="submit" name="conferma" value="Cerca la password">
</form>
</body>
</html>
