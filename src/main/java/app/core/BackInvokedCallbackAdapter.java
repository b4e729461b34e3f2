/*
 * Forwards each system back-invoked event to the owning Navigator, so a back gesture runs its
 * goBack method.
 */
package app.core;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public BackInvokedCallbackAdapter(Navigator owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackInvoked() {
        owner.goBack();
    }

    public final Navigator owner;
}
