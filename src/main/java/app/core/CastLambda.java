package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Invokes the wrapped holder on every call and casts the result to ViewModelStoreOwner.
 */
public final class CastLambda extends Lambda implements Function0 {
    public final Function0 source;

    public CastLambda(FragmentHolder fragmentHolder) {
        super(0);
        this.source = fragmentHolder;
    }

    @Override
    public final Object invoke() {
        return (androidx.lifecycle.ViewModelStoreOwner) this.source.invoke();
    }
}
