package app.core;

/**
 * Adds nothing to BaseLoader and only passes the function through.
 */
public final class SecondaryLoader extends BaseLoader {
    public SecondaryLoader(dn3 function2) {
        super(function2);
    }
}
