<%@ include file="/include/Menu.jsp" %>
<h2>Accesso non riuscito</h2>
<p>Il codice utente o la password sono errati. Riprova con il modulo qui sopra,
oppure <a href="dispatcher?azione=utenti.passwordPersa">recupera la password</a>.</p>
</body>
</html>
