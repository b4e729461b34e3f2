/*
 * Keeps the ContentFrameHost it is given and declares no methods of its own.
 */
package app.core;

import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentFrameListener implements ContentFrameLayout.a {
	public final ContentFrameHost callback;

	public ContentFrameListener(ContentFrameHost callback) {
		this.callback = callback;
	}
}
