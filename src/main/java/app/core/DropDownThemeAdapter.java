package app.core;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

/**
 * A {@link SpinnerAdapter} that exposes the theme of its drop-down views.
 */
public interface DropDownThemeAdapter extends SpinnerAdapter {
	/**
	 * Returns the theme used for the drop-down views.
	 *
	 * @return the drop-down view theme
	 */
	Resources.Theme getDropDownViewTheme();

	/**
	 * The interface states no contract for reset; each implementation defines it.
	 */
	void reset();
}
