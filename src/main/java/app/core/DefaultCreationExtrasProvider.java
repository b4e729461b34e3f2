/*
 * Supplies CreationExtras for view-model creation. It uses the extras from provider when provider
 * is set and returns non-null. Otherwise it uses the default extras of the lazily resolved owner
 * when that owner implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty if it
 * does not. The constructor leaves provider null, so instances built with it take the owner path.
 */
package app.core;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 provider;
    public final Lazy holder;

    public DefaultCreationExtrasProvider(Lazy holder) {
        super(0);
        this.provider = null;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        CreationExtras ownerDefault;
        if (this.provider != null) {
            CreationExtras customExtras = (CreationExtras) this.provider.invoke();
            if (customExtras != null) {
                ownerDefault = customExtras;
                return ownerDefault;
            }
        }
        // Reading holder resolves the shared Lazy; in LoginFragment2 the same Lazy also feeds
        // ViewModelStoreGetter, so store and extras come from one owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.holder.getValue();
        HasDefaultViewModelProviderFactory owner2 = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        if (owner2 != null) {
            ownerDefault = owner2.getDefaultViewModelCreationExtras();
        } else {
            // An owner without a default factory yields empty extras, never null.
            ownerDefault = CreationExtras.Empty.INSTANCE;
        }
        return ownerDefault;
    }
}
