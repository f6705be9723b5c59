<%@ include file="/include/Menu.jsp" %>
<%@ page import="it.ixrarex.eLisa.utenti.InserimentoUtentiException" %>
<%!
	// segna in rosso l'etichetta di un campo in errore
	String segna(InserimentoUtentiException errore, String campo) {
		if (errore == null) {
			return "";
		}
		errore.setCodiceCampo(campo);
		return errore.isInErrore() ? " class=\"errore\"" : "";
	}
%>
<% InserimentoUtentiException errore = (InserimentoUtentiException) request.getAttribute("errore"); %>
<h2>Nuovo utente</h2>
<% if (errore != null) { %>
<p class="errore"><%= errore.getMessage() %></p>
<% } %>
<form action="dispatcher" method="post">
	<input type="hidden" name="azione" value="utenti.nuovo.salva">
	<table>
		<tr><td<%= segna(errore, InserimentoUtentiException.CODICE_UTENTE) %>>Codice utente</td><td><input type="text" name="codiceUtente"></td></tr>
		<tr><td<%= segna(errore, InserimentoUtentiException.PASSWORD1) %>>Password</td><td><input type="password" name="password1"></td></tr>
		<tr><td<%= segna(errore, InserimentoUtentiException.PASSWORD2) %>>Ripeti la password</td><td><input type="password" name="password2"></td></tr>
		<tr><td<%= segna(errore, InserimentoUtentiException.NOME) %>>Nome</td><td><input type="text" name="nome"></td></tr>
		<tr><td<%= segna(errore, InserimentoUtentiException.COGNOME) %>>Cognome</td><td><input type="text" name="cognome"></td></tr>
	</table>
	<input type="submit" name="conferma" value="Registrati">
	<input type="submit" name="annulla" value="Annulla">
</form>
</body>
</html>
