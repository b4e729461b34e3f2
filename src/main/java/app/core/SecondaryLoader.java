/*
 * BaseLoader subclass that only hands its two-argument function to BaseLoader.
 */
package app.core;

public final class SecondaryLoader extends BaseLoader {
    public SecondaryLoader(kotlin.jvm.functions.Function2 function2) {
        super(function2);
    }
}
