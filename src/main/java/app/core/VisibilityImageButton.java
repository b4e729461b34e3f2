/*
 * ImageButton that separates user-requested visibility from internal changes. setVisibility
 * records its value, while setVisibilityInternal with false changes only what is shown.
 * getUserSetVisibility reports the recorded value, which is 0 (View.VISIBLE) until one is set.
 */
package app.core;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {
    public int userVisibility;

    // Remembers the visibility only when it was set by the user
    public final void setVisibilityInternal(int i, boolean fromUser) {
        super.setVisibility(i);
        if (fromUser) {
            this.userVisibility = i;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(int i) {
        setVisibilityInternal(i, true);
    }

    protected VisibilityImageButton() {
        super(null);
    }
}
