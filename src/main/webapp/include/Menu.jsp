<%@ page contentType="text/html; charset=UTF-8" import="it.ixrarex.eLisa.utenti.Utente" %>
<%!
	String euro(float importo) {
		return String.format(java.util.Locale.ITALY, "%.2f €", importo);
	}
%>
<% Utente utenteConnesso = (Utente) session.getAttribute("utenteConnesso"); %>
<!DOCTYPE html>
<html>
<head>
<title>eLisa</title>
<style>.errore { color: red; }</style>
</head>
<body>
<h1>eLisa</h1>
<p>
	<a href="dispatcher?azione=home">Catalogo</a> |
	<a href="dispatcher?azione=carrello.mostra">Carrello</a> |
	<a href="dispatcher?azione=ordini.elenco">I miei ordini</a> |
	<a href="dispatcher?azione=utenti.nuovo">Registrati</a> |
	<a href="dispatcher?azione=utenti.passwordPersa">Password dimenticata</a>
</p>
<% if (utenteConnesso == null) { %>
<form action="dispatcher" method="post">
	<input type="hidden" name="azione" value="utenti.login">
	Utente <input type="text" name="utente">
	Password <input type="password" name="password">
	<input type="submit" value="Accedi">
</form>
<% } else { %>
<p>Benvenuto, <%= utenteConnesso.getDescrizione() %> | <a href="dispatcher?azione=utenti.logout">Esci</a></p>
<% } %>
<form action="dispatcher" method="get">
	<input type="hidden" name="azione" value="catalogo.cerca">
	<input type="text" name="testoDaCercare">
	<input type="submit" value="Cerca">
</form>
<hr>
