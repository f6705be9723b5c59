/*
 * Keeps three static caches, for products, users and orders, created at class loading; the getters
 * hand every caller the same three instances.
 */
package it.ixrarex.eLisa;

import it.ixrarex.eLisa.util.cache.Cache;
import it.ixrarex.eLisa.util.cache.GenericCache;

public class CacheManager {
	
	static Cache prodottiCache = new GenericCache();
	static Cache utentiCache = new GenericCache();
	static Cache ordiniCache = new GenericCache();
	
	public static Cache getCacheProdotti(){
		return prodottiCache;
	}
	
	public static Cache getCacheUtenti(){
		return utentiCache;
	}

	public static Cache getCacheOrdini(){
		return ordiniCache;
	}
	
	
}
