/*
 * Sends every request, whether GET or POST, down the same path, so the helper sees both methods
 * alike.
 */
package it.ixrarex.eLisa;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Punto d'ingresso dell'applicazione: passa ogni richiesta al DispatcherHelper
 * con l'azione indicata dal parametro 'azione'.
 */
public class DispatcherServlet extends HttpServlet {

	/**
	 * One helper object is created with the servlet and shared by every request it handles.
	 */
	DispatcherHelper helper = new DispatcherHelper();

	/**
	 * GET is forwarded to doPost so both methods run identical dispatch logic.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		doPost(request, response);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		// If the request has no "azione" parameter, getParameter yields null, and that null is
		// passed to dispatch.
		helper.dispatch(request.getParameter("azione"), request, response);
	}
}
