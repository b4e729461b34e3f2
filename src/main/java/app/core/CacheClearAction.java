/*
 * No-argument callback that, when invoked, passes its stored key to the owner's cache function and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheClearAction extends Lambda implements Function0 {
    public final CacheOwner owner;
    public final CacheKey key;

    public CacheClearAction(CacheOwner owner, CacheKey key) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        this.owner.cache.invoke(this.key);
        return Unit.INSTANCE;
    }
}
