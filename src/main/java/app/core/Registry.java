/*
 * Keeps one static HashSet, created at class load and shared by Registry and every subclass.
 */
package app.core;

import java.util.HashSet;

public abstract class Registry
{
    public static final HashSet entries;
    
    static {
        entries = new HashSet();
    }
    
    public static final class AggregateFontProvider extends Registry
    {
    }
}
