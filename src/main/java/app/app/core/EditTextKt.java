package app.core;

import android.widget.EditText;

public final class EditTextKt {
    /**
     * A null receiver is rejected before the text is wrapped in k3b.
     */
    public static final bo0 textChanges(EditText text) {
        vi4.f(text, "<this>");
        return mp0.o(new k3b(text, null));
    }
}
