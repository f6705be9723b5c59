<%@ include file="/include/Menu.jsp" %>
<h2>Pagina non trovata</h2>
<p>La pagina richiesta non esiste. <a href="dispatcher?azione=home">Torna al catalogo</a></p>
</body>
</html>
