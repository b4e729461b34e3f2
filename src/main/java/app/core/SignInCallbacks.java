/*
 * Connection callbacks for a sign-in client. When connected, it registers itself as a listener on
 * signInClient; when suspended, it disconnects that client. Sign-in responses go to clientImpl's
 * failure handler. The scopes are taken from the options given at construction. signInClient and
 * clientImpl are not set here, so they must be assigned before any callback fires.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

import app.core.ApiClient.ConnectionCallbacks;
import app.core.ApiClient.ConnectionFailedListener;

public final class SignInCallbacks extends MessageException implements ConnectionCallbacks, ConnectionFailedListener {
	public final Context context;
	public final Handler handler;
	public final SyncRequest options;
	public ProgressListener signInClient;
	public final Set scopes;
	public Marker62 clientImpl;
	
	public final CallbackFactory callbacks;
	
	public SignInCallbacks(Context context, Handler handler, SyncRequest options) {
		super("com.google.android.gms.signin.internal.ISignInCallbacks");
		this.context = context;
		this.handler = handler;
		this.options = options;
		this.scopes = options.scopes;
		this.callbacks = DEFAULT_FACTORY;
	}
	
	@Override
	public final void onConnectionSuspended(int i) {
		this.signInClient.disconnect();
	}
	
	@Override
	public final void onConnected() {
		this.signInClient.attachListener(this);
	}
	
	@Override
	public final void onSignInResponse(IntentInfo result) {
		((SignInConnectionCallbacks) this.clientImpl).handleSignInFailure(result);
	}

	public static final CallbackFactory DEFAULT_FACTORY = CallbackFactories.DEFAULT;
}
