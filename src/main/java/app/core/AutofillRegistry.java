/*
 * Provides one shared autofill callback that attaches itself to, or detaches from, the
 * AutofillManager held by an AutofillBinding. Calls to register and unregister should be paired on
 * the same binding.
 */
package app.core;

import android.view.View;
import android.view.autofill.AutofillManager;
import kotlin.jvm.internal.Intrinsics;

public final class AutofillRegistry extends AutofillManager.AutofillCallback {
    public static final AutofillRegistry INSTANCE = new AutofillRegistry();

    @Override
    public final void onAutofillEvent(View view, int virtualId, int event) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAutofillEvent(view, virtualId, event);
    }

    public final void register(AutofillBinding autofillBinding) {
        Intrinsics.checkNotNullParameter(autofillBinding, "autofill");
        autofillBinding.autofillManager.registerCallback(this);
    }

    public final void unregister(AutofillBinding autofillBinding) {
        Intrinsics.checkNotNullParameter(autofillBinding, "autofill");
        autofillBinding.autofillManager.unregisterCallback(this);
    }
}
