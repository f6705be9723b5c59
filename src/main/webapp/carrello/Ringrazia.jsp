<%@ include file="/include/Menu.jsp" %>
<h2>Grazie!</h2>
<p>Il tuo ordine è stato inoltrato. <a href="dispatcher?azione=ordini.elenco">Vedi i tuoi ordini</a></p>
</body>
</html>
