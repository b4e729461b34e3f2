/*
 * Sets up a biometric prompt bound to a fragment. It builds a biometric manager for the context
 * and picks a main-looper executor for prompt callbacks. It wires a callback that forwards failed
 * attempts to the supplied AuthCallback, and fills the prompt info builder with a localized title
 * and cancel label.
 */
package app.core;

import android.os.Build;
import android.os.Handler;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.concurrent.Executor;
import android.content.Context;

public class BiometricAuthenticator implements Authenticator {

	public final BiometricManager compat;
	public final AuthCallback callback;
	public final BiometricPrompt.PromptInfo.Builder promptInfo;
	public final BiometricPrompt prompt;

	/**
	 * Only onAuthenticationFailed is overridden, so errors and successes get the base callback's
	 * behavior and are not forwarded to AuthCallback by it.
	 */
	public class PromptCallback extends BiometricPrompt.AuthenticationCallback {
		@Override
		public final void onAuthenticationFailed() {
			callback.onFailed();
		}
	}

	public BiometricAuthenticator(Context context, Fragment fragment, AuthCallback callback) {
		this.compat = new BiometricManager(new BiometricManager.DefaultInjector(context));
		this.callback = callback;

		Object lock = ContextCompat.sLock;
		Executor  executor;
		// API 28 and later take the context's main executor directly; older versions get an
		// executor built around a Handler on the main looper.
		if(Build.VERSION.SDK_INT >= 28) {
			executor = ContextCompat.Api28Impl.getMainExecutor(context);
		} else {
			executor = new HandlerExecutor(new Handler(context.getMainLooper()));
		}


		this.prompt = new BiometricPrompt(fragment, executor, new PromptCallback());
		this.promptInfo = new BiometricPrompt.PromptInfo.Builder();

		promptInfo.mTitle = null;
		promptInfo.mNegativeButtonText = null;
		promptInfo.mTitle = context.getString(R.string.eos_ms_tickeos_msg_fingerprint);
		promptInfo.mNegativeButtonText = context.getString(R.string.eos_ms_dialog_cancel);
	}

}
