/*
 * Interface whose INSTANCE constant exposes one shared Holder object, created once in Holder's
 * static initializer.
 */
package app.core;

public interface Defaults
{
    public static final Holder INSTANCE = Holder.INSTANCE;
    
    public static final class Holder
    {
        public static final Holder INSTANCE;
        
        static {
            INSTANCE = new Holder();
        }
    }
}
