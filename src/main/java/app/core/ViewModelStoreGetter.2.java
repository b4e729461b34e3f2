/*
 * Resolves the shared lazy owner and returns its ViewModelStore; in LoginFragment2 the same Lazy
 * also feeds DefaultCreationExtrasProvider, so both use one owner.
 */
package app.core;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy holder;

    public ViewModelStoreGetter(Lazy holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.holder.getValue()).getViewModelStore();
    }
}
