/*
 * Sends product identifiers off for asynchronous lookup. The constructor builds a coroutine scope
 * on its own parentless Job and registers this object with the service locator. sendIdentifier
 * then launches a ProductPresetLookup on the dispatcher from getIo() and returns at once.
 */
package app.core;

import android.content.Context;
import de.rendavia.mticket.utils.CoDispatchers;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class IdentifierEventDispatcher implements IdentifierEventListener {
    public CoDispatchers coDispatchers;
    public ProductPresetMatcher dispatchListener;
    public final ContextScope scope;

    public IdentifierEventDispatcher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.scope = new ContextScope(JobKt.Job((Job) null));
        ServiceLocator.get(context).register(this);
    }

    public final void sendIdentifier(String str, PurchaseResultCallback bk) {
        Intrinsics.checkNotNullParameter(str, "identifier");
        // Nothing in this class assigns coDispatchers, so it must be set before this call.
        kotlinx.coroutines.BuildersKt.launch(this.scope, this.coDispatchers.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ProductPresetLookup(this, str, bk).run(continuation));
    }
}
