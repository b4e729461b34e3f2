/*
 * Singleton value a of as4 whose instances all compare equal; hashCode is the class hash, which
 * matches that equality.
 */
package app.core;

public final class ht4 extends as4
{
    public static final ht4 a;
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof ht4;
    }
    
    @Override
    public final int hashCode() {
        return ht4.class.hashCode();
    }
    
    static {
        a = new ht4();
    }
    
    @Deprecated
    public ht4() {
    }
}
