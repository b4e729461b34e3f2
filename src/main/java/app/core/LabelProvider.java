/*
 * Supplies a label resolved against a Context, plus an enabled flag.
 */
package app.core;

import android.content.Context;

public interface LabelProvider {
    CharSequence getLabel(Context context);

    boolean isEnabled();
}
