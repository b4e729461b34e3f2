/*
 * Forwards key input to a text input session: key events go to the session's lazily created input
 * connection, item lists go to its connection, and setConfig removes a matching weakly held entry
 * from the session's pending list.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class InputConnectionHandler implements KeyInputHandler {
    public final PlatformTextInputSession session;

    public InputConnectionHandler(PlatformTextInputSession session) {
        this.session = session;
    }

    @Override
    public final void onKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ((BaseInputConnection) this.session.lazyTextState.getValue()).sendKeyEvent(event);
    }

    @Override
    public final void reset() {
        this.session.keyboardState.getClass();
    }

    @Override
    public final void setConfig(InputConfig ic) {
        Intrinsics.checkNotNullParameter(ic, "ic");
        PlatformTextInputSession session = this.session;
        // Only the first entry whose referent equals ic is removed, and the method returns at
        // once, so the removal never shifts an index the loop still visits; cleared references
        // hold null and never equal a non-null ic.
        int size = session.pendingEvents.size();

        for (int i = 0; i < size; ++i) {
            if (Intrinsics.areEqual(((WeakReference) session.pendingEvents.get(i)).get(), ic)) {
                session.pendingEvents.remove(i);
                return;
            }
        }
    }

    @Override
    public final void setItems(ArrayList list) {
        this.session.inputConnection.setItems(list);
    }
}
