/*
 * Builds and queries Android ColorStateList values. getStateColor looks up the color a list gives
 * for a set of states and doubles that color's alpha. createColorStateList uses getStateColor
 * three times to build a list with selected, focused and default entries. nonNullColorStateList
 * replaces a null list with a transparent one, and isInteractiveState tests a state array for
 * enabled plus an interaction state.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;
import androidx.core.graphics.ColorUtils;

public final class ColorStateListUtils {
    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateSelectedPressed = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = {android.R.attr.state_selected};
    public static final int[] stateEnabledPressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static ColorStateList createColorStateList(ColorStateList colorStateList) {
        // Entries are matched in order and StateSet.NOTHING matches any state, so the catch-all
        // must stay last. The default entry takes the color the source list gives for the pressed
        // state.
        return new ColorStateList(new int[][]{stateSelected, stateFocused, StateSet.NOTHING}, new int[]{getStateColor(colorStateList, stateSelectedPressed), getStateColor(colorStateList, stateFocused), getStateColor(colorStateList, statePressed)});
    }

    public static int getStateColor(ColorStateList colorStateList, int[] states) {
        int color;
        if (colorStateList != null) {
            // A state the list does not cover falls back to the list's default color.
            color = colorStateList.getColorForState(states, colorStateList.getDefaultColor());
        } else {
            // With no list the color is 0, which is fully transparent, so the doubled alpha below
            // stays 0.
            color = 0;
        }
        // Alpha is doubled and capped at 255. Alpha 64 becomes 128, and alpha 160 gives 320, which
        // is capped to 255. RGB is kept.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static ColorStateList nonNullColorStateList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
                int alpha = Color.alpha(colorStateList.getColorForState(stateEnabledPressed, 0));
            }
            return colorStateList;
        }
        // A null argument yields a single-color list of 0, which is transparent in every state.
        return ColorStateList.valueOf(0);
    }

    public static boolean isInteractiveState(int[] states) {
        boolean enabled = false;
        boolean interactive = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        // Both conditions are required: {state_enabled, state_pressed} gives true, {state_pressed}
        // alone gives false, and an empty array gives false.
        return enabled && interactive;
    }
}
