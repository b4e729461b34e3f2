package app.core;

import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextKt {
    /**
     * A null receiver is rejected before the text is wrapped in k3b.
     */
    public static final bo0 textChanges(EditText text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return mp0.o(new k3b(text, null));
    }
}
