/*
 * Option entry that shows as login or logout depending on the mobile shop session, and is offered
 * only for backends with native login or connect login. The display text and info look up the
 * session through ServiceLocator on each call, so they follow changes in login state. The info is
 * the username, or empty. bindView acts only when a fragment renderer is cached: it asks for
 * logout confirmation in a dialog, or starts the login flow suited to the current backend.
 */
package app.core;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.fragment.login.LoginFragment;

public class LoginLogoutItem extends BaseOptionItem {

	@Override
	public final boolean isAvailable(BackendConfig activeBackendConfig) {
		// One of the two login kinds is enough for the item to appear.
		return activeBackendConfig.hasNativeLogin() || activeBackendConfig.hasConnect();
	}

	@Override
	public final CharSequence getDisplayText() {
		AppComponent mobileShopService = ServiceLocator.get(context);
		MobileShopSession session = mobileShopService.getMobileShopSession();

		if (session.isLoggedIn()) {
			return context.getString(R.string.eos_ms_logout);
		} else {
			return context.getString(R.string.eos_ms_login);
		}
	}

	@Override
	public final CharSequence getDisplayInfo() {
		AppComponent mobileShopService = ServiceLocator.get(context);
		MobileShopSession session = mobileShopService.getMobileShopSession();

		SpannableStringBuilder sb = new SpannableStringBuilder();
		// The username may be null; the builder then stays empty and an empty string is returned.
		String userName = session.getUsername();
		if (userName != null) {
			sb.append(userName);
		}
		return sb.toString();
	}

	@Override
	public final void bindView(final InfoOptionFragment fragment) {
		// Dialogs and navigation go through cachedRenderer, so nothing happens while it is null.
		if (cachedRenderer != null) {
			AppComponent mobileShopService = ServiceLocator.get(context);
			MobileShopSession session = mobileShopService.getMobileShopSession();

			if (session.isLoggedIn()) {

				EosAlertDialogBuilder alertDialogBuilderWithMessage = DialogBuilderFactory.create(
					cachedRenderer.requireContext(),
					R.string.eos_ms_tickeos_option_item_logout_dialog_title,
					R.string.eos_ms_tickeos_option_item_logout_dialog_message
				);

				alertDialogBuilderWithMessage.setNeutralButton(R.string.eos_ms_tickeos_option_item_logout_dialog_positive_button, new NegativeButtonListener(4, cachedRenderer));
				alertDialogBuilderWithMessage.setPositiveButton(R.string.eos_ms_tickeos_option_item_logout_dialog_negative_button, new DialogClickListener6(2));
				alertDialogBuilderWithMessage.show();
			} else {

				InfoOptionFragment optionFragment = cachedRenderer;
				// The backend is read from the global registry here, not from the config that
				// isAvailable receives.
				BackendConfig activeBackend = BackendRegistry.getCurrentBackend();

				// backends offering only the connect login skip the native login screen
				if (!activeBackend.hasNativeLogin() && activeBackend.hasConnect()) {
					optionFragment.mActivity.getFragmentNavigator().showLoginFragment(optionFragment);
				} else {
					Bundle bundle = new Bundle();
					// The LOGIN type is posted to the parent fragment manager before the login
					// fragment is shown. setFragmentResult keeps the result until a listener for
					// LOGIN_TYPE_REQUEST_KEY is registered, so the new fragment can still read it.
					bundle.putString("LOGIN_TYPE_BUNDLE_KEY", "LOGIN");
					optionFragment.getParentFragmentManager().setFragmentResult("LOGIN_TYPE_REQUEST_KEY", bundle);
					optionFragment.mActivity.getFragmentNavigator().showFragment(new LoginFragment(), null, true, "LoginFragment");
				}
			}
		}
	}
}
