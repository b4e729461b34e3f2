/*
 * Resets the injected ServiceFacade on every broadcast it receives and ignores the intent's
 * contents.
 */
package de.rendavia.cibo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.AndroidInjectorHelper;
import kotlin.jvm.internal.Intrinsics;
import app.core.ServiceFacade;

public final class ContinueJourneyActionReceiver extends BroadcastReceiver {
    public ServiceFacade xiXoService;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNull(context);
        // Fields are filled by injection here, so xiXoService must be read after this; if it stays
        // null, an UninitializedPropertyAccessException is thrown.
        AndroidInjectorHelper.inject(context, this);
        ServiceFacade stateStore = this.xiXoService;
        if (stateStore != null) {
            stateStore.reset();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("xiXoService");
            throw null;
        }
    }
}
