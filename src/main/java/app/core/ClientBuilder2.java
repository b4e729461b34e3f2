/*
 * Client builder for a sign-in API. It treats the untyped options argument as Google
 * SignInOptions, and a wrong options type fails with ClassCastException at the cast.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.signin.SignInOptions;

public final class ClientBuilder2 extends ValueType.AbstractClientBuilder {
    @Override
    public final ValueType.Lifecycle buildClient(Context context, Looper backgroundLooper, SyncRequest clientSettings, Object options, ApiClient.ConnectionListener connectionListener, ApiClient.ConnectionFailedListener connectionFailedListener) {
        SignInOptions googleSignInOptions = (SignInOptions) options;
        throw null;
    }
}
