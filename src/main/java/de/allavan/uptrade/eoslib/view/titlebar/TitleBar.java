/*
 * A title bar layout with a title and a right-hand slot. getRightButton looks up the button once,
 * gives it a new id and a tinted background, and caches it. setProgressVisible counts overlapping
 * show and hide requests. setShadow switches between a shadowed background and a plain colour with
 * a slightly lower height.
 */
package de.allavan.uptrade.eoslib.view.titlebar;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eos.Colors;
import eos.Drawables;
import eos.TextFit;
import eos.ViewIds;

/**
 * A title bar with a title and a right-hand button or image button.
 */
@Deprecated
public class TitleBar extends RelativeLayout {
    protected int progressCount;
    private Button rightButton;

    protected TitleBar() { super(null); }

    public void setTitle(String title) { throw null; }
    public void setTitle(int resourceId) { throw null; }

    public void setRightView(View newView) {
        throw null;
    }

    public ViewGroup getRightGroup() { return null; }

    public Button getRightButton() {
        // The cached reference matters because the lookup below changes the button's id, so a
        // second findViewById with the original id would no longer find it.
        if (rightButton != null) {
            return rightButton;
        }
        rightButton = findViewById(ViewIds.titlebar_rightgroup_btn);
        rightButton.setId(ViewIds.titlebar_button);

        Drawable buttonDrawable = getContext().getResources().getDrawable(Drawables.eoslib_button_background);
        // MULTIPLY blends the header button colour into the drawable's pixels.
        buttonDrawable.setColorFilter(getContext().getResources().getColor(Colors.tickeos_header_button), PorterDuff.Mode.MULTIPLY);
        TextFit.setBackground(buttonDrawable, rightButton);
        throw null;
    }


    public ImageButton getImageButton() { return null; }
    public TextView getTitleTextView() { return null; }


    public void setProgressVisible(boolean visible) {
        // Requests are counted so that nested callers balance out: two shows and then one hide
        // leave the count at 1, and extra hides never push it below 0.
        if (visible) {
            progressCount++;
        } else if (progressCount > 0) {
            progressCount--;
        }
        throw null;
    }

    @Deprecated
    public void setShadow(boolean isShadow) {
        if(isShadow) {
            setBackgroundResource(Drawables.titlebar_background);
        } else {
            //reduce the height by 3dp and switch to the plain background colour

            ViewGroup.LayoutParams params = getLayoutParams();
            if(params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            final float scale = getResources().getDisplayMetrics().density;
            // Only a fixed height is reduced, because MATCH_PARENT and WRAP_CONTENT are negative
            // constants. At density 2.0 the cut is 6 px, so 100 becomes 94 and 4 is clamped to 0.
            if (params.height > 0) {
                params.height = Math.max(0, params.height - (int) (3 * scale));
            }
            setLayoutParams(params);

            setBackgroundResource(Drawables.titlebar_background_color);

        }

    }


}
