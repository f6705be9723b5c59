<%@ include file="/include/Menu.jsp" %>
<h2>Registrazione completata</h2>
<p>Benvenuto in eLisa, <%= utenteConnesso.getDescrizione() %>: ora sei connesso. <a href="dispatcher?azione=home">Vai al catalogo</a></p>
</body>
</html>
