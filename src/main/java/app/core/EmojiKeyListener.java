/*
 * EmojiKeyListener wraps another KeyListener and gives the emoji library first claim on two key
 * codes in onKeyDown. If the library handles the key, the meta state is advanced and the event is
 * consumed. Otherwise, and for every other callback, the call goes straight to the wrapped
 * listener.
 */
package app.core;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
	public final KeyListener delegate;

	public final KeyState state;

	public EmojiKeyListener(KeyListener keyListener) {
		KeyState keyState = new KeyState();
		delegate = keyListener;
		state = keyState;
	}

	@Override
	public final void clearMetaKeyState(View view, Editable content, int states) {
		delegate.clearMetaKeyState(view, content, states);
	}

	@Override
	public final int getInputType() {
		return delegate.getInputType();
	}

	@Override
	public final boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
		// The call throws on a null state and has no other effect.
		state.getClass();
		// Reads the emoji library's shared state before handling the key.
		Object emojiState = androidx.emoji2.text.d.j;
		boolean handled;
		// Keys 67 and 112 go to f.a, differing only in the last argument, false for 67 and true
		// for 112. Every other key code counts as unhandled.
		switch (keyCode) {
			case 67: {
				handled = androidx.emoji2.text.f.a(content, event, false);
				break;
			}
			case 112: {
				handled = androidx.emoji2.text.f.a(content, event, true);
				break;
			}
			default: {
				handled = false;
				break;
			}
		}

		if (handled) {
			// Meta state is advanced by hand because the delegate is bypassed for this key.
			MetaKeyKeyListener.adjustMetaAfterKeypress(content);
			return true;
		}

		return delegate.onKeyDown(view, content, keyCode, event);
	}

	@Override
	public final boolean onKeyOther(View view, Editable content, KeyEvent event) {
		return delegate.onKeyOther(view, content, event);
	}

	@Override
	public final boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
		return delegate.onKeyUp(view, content, keyCode, event);
	}

	public static final class KeyState {
	}
}
