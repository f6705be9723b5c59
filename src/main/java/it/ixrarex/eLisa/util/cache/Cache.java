/*
 * Contract for a store of arbitrary objects keyed by string, read back by key.
 */
package it.ixrarex.eLisa.util.cache;

public interface Cache {

    public void add(String resource, Object val);

    public Object get(String resource);

    public boolean contains(String resource);
}
