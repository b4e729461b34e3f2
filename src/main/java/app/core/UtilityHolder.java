/*
 * Construction always throws NullPointerException, so neither this class nor any subclass can be
 * instantiated.
 */
package app.core;

public class UtilityHolder {
    public UtilityHolder() {
        throw null;
    }
}
