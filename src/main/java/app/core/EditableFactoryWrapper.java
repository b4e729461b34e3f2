/*
 * Editable factory that wraps new text in a ClassedEditable when the static editableClass is set,
 * and otherwise falls back to the platform default.
 */
package app.core;

import android.text.Editable;

public final class EditableFactoryWrapper extends Editable.Factory {
    public static Class<?> editableClass;
    public static volatile EditableFactoryWrapper instance;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence source) {
        Class<?> editableClass2 = editableClass;
        if (editableClass2 != null) {
            return new ClassedEditable(editableClass2, source);
        }
        return super.newEditable(source);
    }
}
