/*
 * One-method contract that turns an EditorInfo into an EditorSession.
 */
package app.core;

import android.view.inputmethod.EditorInfo;

public interface EditorInfoFactory {
	public EditorSession createInputConnection(EditorInfo editorInfo);
}
