/*
 * Declares a coroutine-context element exposing getResult, with FactoryHolder as its singleton
 * context key.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface Factoried extends CoroutineContext.Element2 {

    public static final class FactoryHolder implements CoroutineContext.Key<Factoried> {
        public static final FactoryHolder INSTANCE = new FactoryHolder();
    }

    Object getResult();
}
