package app.core;

import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextKt {
    /**
     * A null receiver is rejected before the text is wrapped in a flow.
     */
    public static final kotlinx.coroutines.flow.Flow<CharSequence> textChanges(EditText text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return TextChangesKt.textChanges(text);
    }
}
