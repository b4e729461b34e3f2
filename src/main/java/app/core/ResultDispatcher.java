/*
 * Posts the outcome of a font fetch to a Handler. Code 0 posts a SuccessNotifier carrying the
 * fetched value, and any other code posts a FailureNotifier carrying that code; both wrap the
 * stored callback.
 */
package app.core;

import android.os.Handler;

public final class ResultDispatcher {
    public final CoroutineIntrinsics callback;
    public final Handler handler;

    public ResultDispatcher(FontLoader.Callback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public final void dispatch(FontFetcher.Result result) {
        int resultCode = result.code;
        Handler handler = this.handler;
        CoroutineIntrinsics callback = this.callback;
        if (resultCode == 0) {
            handler.post(new SuccessNotifier(callback, result.value));
        } else {
            handler.post(new FailureNotifier(callback, resultCode));
        }
    }
}
