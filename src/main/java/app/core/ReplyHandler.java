package app.core;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * h only forwards to callbackState.N; v hands result.a and callbackScope to TaskUtil.setResultOrApiException with a null
 * middle argument.
 */
public final class ReplyHandler extends igb {
    public final TaskCompletionSource callbackScope;

    public final cib callbackState;

    public ReplyHandler(TaskCompletionSource callbackScope, jeb callbackState) {
        super();
        this.callbackScope = callbackScope;
        this.callbackState = callbackState;
    }

    @Override
    public final void h() {
        this.callbackState.N();
    }

    @Override
    public final void v(pfb result) {
        TaskUtil.setResultOrApiException(result.a, null, this.callbackScope);
    }
}
