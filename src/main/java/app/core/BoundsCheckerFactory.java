/*
 * Dagger factory that returns a new BoundsChecker on every get call. One shared factory instance
 * is created when the nested Holder class is initialized, and getInstance hands out that same
 * instance.
 */
package app.core;

import dagger.internal.Factory;

public final class BoundsCheckerFactory implements Factory
{
    public static BoundsCheckerFactory getInstance() {
        return Holder.INSTANCE;
    }
    
    @Override
    public final Object get() {
        return new BoundsChecker();
    }
    
    public static final class Holder
    {
        public static final BoundsCheckerFactory INSTANCE;
        
        static {
            INSTANCE = new BoundsCheckerFactory();
        }
    }
}
