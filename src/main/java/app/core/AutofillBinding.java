/*
 * Binds a view to the platform autofill service and an autofill tree. The constructor looks up
 * AutofillManager from the view's context, throws IllegalStateException when none is available,
 * and then marks the view as important for autofill.
 */
package app.core;

import android.view.View;
import android.view.autofill.AutofillManager;
import kotlin.jvm.internal.Intrinsics;

public final class AutofillBinding implements MarkerA {

    public final View view;

    public final AutofillManager autofillManager;

    public final OrderedRegistry autofillTree;

    public AutofillBinding(View view, OrderedRegistry orderedRegistry) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(orderedRegistry, "autofillTree");
        this.view = view;
        this.autofillTree = orderedRegistry;
        AutofillManager systemService = view.getContext().getSystemService(AutofillManager.class);
        this.autofillManager = systemService;
        if (systemService == null) {
            throw new IllegalStateException("Autofill service could not be located.".toString());
        }
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the view takes part in autofill.
        view.setImportantForAutofill(1);
    }
}
