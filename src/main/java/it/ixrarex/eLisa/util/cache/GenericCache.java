/*
 * Cache over a raw HashMap; add overwrites any earlier value stored for the same key.
 */
package it.ixrarex.eLisa.util.cache;

import java.util.HashMap;
import java.util.Map;

public class GenericCache implements Cache {

    Map dati;

    public GenericCache() {
        dati = new HashMap();
    }

    @Override
    public synchronized void add(String resource, Object val) {
        dati.put(resource, val);
    }

    @Override
    public Object get(String resource) {
        return dati.get(resource);
    }

    @Override
    public boolean contains(String resource) {
        // Tells a key mapped to null apart from an absent key, since get returns null for both.
        return dati.containsKey(resource);
    }
}
