/*
 * Lookup contract that returns a LookupResult for a given string key.
 */
package app.core;

public interface StringKeyLookup {
    LookupResult findByKey(String str);
}
