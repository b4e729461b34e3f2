/*
 * Handles a click by always throwing a NullPointerException, because throwing null raises one.
 */
package app.core;

import android.view.View;

public final class ThrowingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
