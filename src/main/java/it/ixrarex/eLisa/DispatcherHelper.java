/*
 * Routes a named action from a web request to a JSP page, picking a handler by the action's
 * prefix: catalogo, carrello, utenti or ordini. Handlers keep per-session state in HttpSession
 * attributes ("carrello", "utente", "utenteConnesso") and then forward to the matching page. Some
 * handlers call dispatch again to show the catalog after login, logout or a cancelled form. If
 * nothing forwarded, dispatch ends on the not-found page.
 */
package it.ixrarex.eLisa;

import it.ixrarex.eLisa.carrello.CarrelloHelper;
import it.ixrarex.eLisa.catalogo.CaricamentoProdottiException;
import it.ixrarex.eLisa.catalogo.CatalogoHelper;
import it.ixrarex.eLisa.ordini.InserimentoOrdineException;
import it.ixrarex.eLisa.utenti.CaricamentoUtentiException;
import it.ixrarex.eLisa.utenti.ElencoUtentiHelper;
import it.ixrarex.eLisa.utenti.InserimentoUtentiException;
import it.ixrarex.eLisa.utenti.Utente;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

class DispatcherHelper {

	/**
	 * Entry point for every action; a null action goes to the not-found page before any string
	 * test could fail on it.
	 */
	void dispatch(String azione, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		
		if(azione==null){
			forward("/include/nonTrovata.jsp", request, response);
			return;
		}
		
		if(azione.equals("home")){
			azione="catalogo.mostra";
		}
		
		// richieste relative al catalogo
		if(azione.startsWith("catalogo")){
			catalogo(azione, request, response);
		}else if(azione.startsWith("carrello")){ // richieste relative al carrello
			carrello(azione, request, response);
		}else if(azione.startsWith("utenti")){ // richieste relative agli utenti
			utenti(azione, request, response);
		}else if(azione.startsWith("ordini")){ // richieste relative agli ordini
			ordini(azione, request, response);
		}
		// The container commits the response once a forward returns, so this fallback runs only
		// when nothing forwarded: an unknown prefix, or a known prefix with an unrecognised name
		// such as "carrello.xyz", which still creates the cart.
		if(!response.isCommitted()){
			forward("/include/nonTrovata.jsp", request, response);
		}
	}

	/**
	 * Only chooses a page and loads no data; list, search and category actions share Catalogo.jsp,
	 * and any other catalog name forwards nothing.
	 */
	private void catalogo(String azione, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
		// mostra dettagli
		if(azione.equals("catalogo.dettagliProdotto")){
			forward("/catalogo/Prodotto.jsp", request, response);
		}else if(azione.equals("catalogo.mostra")){
		// mostra elenco
			forward("/catalogo/Catalogo.jsp", request, response);
		}else if(azione.equals("catalogo.cerca")){ 
		// fai ricerca 
			forward("/catalogo/Catalogo.jsp", request, response);
		}else if(azione.equals("catalogo.elencaPerCategoria")){ 
			// elenca prodotti per categoria
				forward("/catalogo/Catalogo.jsp", request, response);
			}
	}
	/**
	 * Cart actions need a CatalogoHelper already stored in the session under "catalogo"; without
	 * it the first cart action fails with a ServletException instead of creating a cart.
	 */
	private void carrello(String azione, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		
		// cerco il carrello nell'HttpSession
		CarrelloHelper carrello=null;;
		carrello=(CarrelloHelper)request.getSession().getAttribute("carrello");

		// non lo trovo, lo devo creare
		if(carrello==null){
			CatalogoHelper catalogo=null;
			catalogo=(CatalogoHelper)request.getSession().getAttribute("catalogo");
			// qualcosa e' andato storto...
			if(catalogo==null){
				throw new ServletException("Errore interno: non trovo il catalogo prodotti");
			}
			// The new cart keeps the session's catalog helper, so each add also changes that
			// helper's selected product id.
			carrello=new CarrelloHelper(catalogo);
			request.getSession().setAttribute("carrello", carrello);
		}
		// quale azione ritenere?
		if(azione.equals("carrello.aggiungi")){
			try{
				// A null "id" parameter adds nothing, yet the product details page is still shown
				// afterwards, by calling catalogo directly with its action name.
				carrello.aggiungi(request.getParameter("id"));
				
			}catch(CaricamentoProdottiException cpe){
				throw new ServletException(cpe);
			}
			catalogo("catalogo.dettagliProdotto",request,response);
		}else if(azione.equals("carrello.mostra")){
			forward("/carrello/Carrello.jsp", request, response);
		}else if(azione.equals("carrello.svuota")){
			carrello.svuota();
			forward("/carrello/Carrello.jsp", request, response);
		}else if(azione.equals("carrello.checkout.1")){
			forward("/carrello/Conferma.jsp", request, response);
		}else if(azione.equals("carrello.checkout.2")){
			Utente u=(Utente)request.getSession().getAttribute("utenteConnesso");
			// Without a logged-in user the order is not placed and the not-found page is shown.
			if(u!=null){
				String codiceUtente=u.getCodiceUtente();
				try{
					// Carrello empties itself only after the order is stored; on failure the items
					// stay in the cart and the error reaches the container as a ServletException.
					carrello.inoltraOrdine(codiceUtente);
				}catch(InserimentoOrdineException ioe){
					throw new ServletException(ioe);
				}
				forward("/carrello/Ringrazia.jsp", request, response);
			}else{
				forward("/include/nonTrovata.jsp", request, response);
			}
		}
	}
	
	private void utenti(String azione, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
		// cerco l'elenco utenti nell'HttpSession
		ElencoUtentiHelper utenti=   creaElencoUtenti(request, response);
		
		if(azione.equals("utenti.login")){
			try{
				if(utenti.autentica(request.getParameter("utente"),
						request.getParameter("password"))){
					// A successful login stores the Utente as "utenteConnesso" and shows the
					// catalog through dispatch, whose commit check then finds the response already
					// forwarded.
					request.getSession().
						setAttribute("utenteConnesso", 
							utenti.getUtente(request.getParameter("utente")));
					dispatch("catalogo.mostra",request, response);
				}else{
					forward("/utenti/LoginErrato.jsp", request, response);
				}
			}catch(CaricamentoUtentiException cue){
				throw new ServletException(cue);
			}
		}else if(azione.equals("utenti.nuovo")){
			forward("/utenti/Nuovo.jsp", request, response);
		}else if(azione.equals("utenti.nuovo.salva")){
			String conferma=request.getParameter("conferma");
			// Saving and the lost-password search both need a non-empty "conferma" parameter;
			// without it the request counts as a cancel and goes home.
			if(conferma!=null&& conferma.length()>0){
				try{
					// An InserimentoUtentiException re-shows the form with the exception in the
					// request attribute "errore", while a CaricamentoUtentiException aborts with a
					// ServletException.
					utenti.inserisci(request.getParameter("codiceUtente"),
							request.getParameter("password1"),
							request.getParameter("password2"), 
							request.getParameter("nome"), 
							request.getParameter("cognome"));
					System.out.println("utenti.nuovo.salva "+utenti.getUtente(request.getParameter("codiceUtente")));
					request.getSession().setAttribute("utenteConnesso", 
							utenti.getUtente(
									request.getParameter("codiceUtente")));
					forward("/utenti/UtenteInserito.jsp", request, response);
				}catch(CaricamentoUtentiException cue){
					throw new ServletException(cue);
				}catch(InserimentoUtentiException iue){
					request.setAttribute("errore", iue);
					forward("/utenti/Nuovo.jsp", request, response);
				}
			}else{
				dispatch("home", request, response);
			}
		}else if(azione.equals("utenti.passwordPersa")){
			forward("/utenti/PasswordPersa.jsp", request, response);
		}else if(azione.equals("utenti.passwordPersa.cerca")){
			String conferma=request.getParameter("conferma");
			if(conferma!=null&& conferma.length()>0){
				try{
					String pass=utenti.cercaPassword(
							request.getParameter("codiceUtente"), 
							request.getParameter("nome"), 
							request.getParameter("cognome"));
					// la password non e' stata trovata
					if(pass==null){
						request.setAttribute("errore", "I dati inseriti non risultano validi");
					}else{
						// password trovata
						request.setAttribute("password", pass);
					}
					// Both outcomes return to the same page, carrying either "errore" or
					// "password" as a request attribute.
					forward("/utenti/PasswordPersa.jsp", request, response);
				}catch(CaricamentoUtentiException cue){
					throw new ServletException(cue);
				}
			}else{
				dispatch("home", request, response);
			}
		} else if(azione.equals("utenti.logout")){
			// Logout removes only the logged-in user; the cart and the user list helper stay in
			// the session.
			request.getSession().removeAttribute("utenteConnesso");
			dispatch("home", request, response);
		}
	}
	
	/**
	 * Two separate tests, so an action matching neither forwards nothing and falls to the fallback
	 * in dispatch.
	 */
	private void ordini(String azione, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
		if(azione.equals("ordini.elenco")){
			forward("/ordini/Ordini.jsp", request, response);
		}
		
		if(azione.equals("ordini.mostra")){
			forward("/ordini/Ordine.jsp", request, response);
		}
	}
	
	private ElencoUtentiHelper creaElencoUtenti(HttpServletRequest request,
			HttpServletResponse response) {
		// The helper is stored under "utente", a different key from "utenteConnesso", which holds
		// the logged-in Utente.
		ElencoUtentiHelper utenti=(ElencoUtentiHelper)request.getSession().getAttribute("utente");
		if(utenti==null){
			utenti=new ElencoUtentiHelper();
			request.getSession().setAttribute("utente", utenti);
		}
		return utenti;
	}
	
	/**
	 * A path beginning with "/" is resolved from the web application's root; after the forward
	 * returns the response is committed, which dispatch checks.
	 */
	void forward(String percorso, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		request.getRequestDispatcher(percorso).forward(request, response);
	}
}
