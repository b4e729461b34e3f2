/*
 * Handler bound to an explicitly given Looper, optionally with a callback that sees each message
 * before handleMessage.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

	public LooperHandler(final Looper looper) {
		super(looper);
	}

	public LooperHandler(final Looper looper, final Handler.Callback callback) {
		super(looper, callback);
	}
}
