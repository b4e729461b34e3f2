package app.core;

import android.widget.TextView;

/**
 * Views of the journey list's date divider row: the row is a single text view.
 */
public final class DateItemBinding implements ButtonBinding {
	public final TextView root;

	public DateItemBinding(TextView root) {
		this.root = root;
	}
}
