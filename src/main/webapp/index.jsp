<jsp:forward page="/dispatcher">
	<jsp:param name="azione" value="home"/>
</jsp:forward>
