/*
 * Offers an option that is available only when the backend config has customer data and is
 * clickable only for the AUTHORIZATION and TCONNECT auth types; binding it launches an
 * OnActionCoroutine in a new ShopResultHandler's coroutine scope.
 */
package app.core;

import de.rendavia.mticket.TickeosActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public class AuthActionHandler extends BaseOptionItem {
    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.hasCustomerData();
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        return authType == AuthType.AUTHORIZATION || authType == AuthType.TCONNECT;
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        ShopResultHandler onActionCoroutine = new ShopResultHandler(infoOptionFragment.getContext());
        // This check fails before any coroutine starts if the fragment's activity is of another
        // type.
        if (!(infoOptionFragment.requireActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }
        CoroutineScope coroutineScope = onActionCoroutine.scope;
        // The handler's scope must already be set; if it is not, an uninitialized-property
        // exception is thrown instead of launching.
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnActionCoroutine(onActionCoroutine, infoOptionFragment, null));
    }
}
