package app.core;

import android.os.Bundle;

/**
 * Clicks the navigation button of the summary screen once a login has succeeded.
 */
public final class LoginResultListener implements BundleWriter
{
	public final SummaryFragment fragment;

	public LoginResultListener(final SummaryFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void writeToBundle(final Bundle result, final String requestKey)
	{
		// Only the exact string LOGIN_SUCCESS counts. A missing key yields null, which is treated
		// as not successful.
		final var isLoginSuccessful = "LOGIN_SUCCESS".equals(result.getString("LOGIN_RESULT_BUNDLE_KEY"));

		// The session must also be authenticated, so a success result on its own does not trigger
		// the click.
		if (isLoginSuccessful && fragment.getMobileShopSession().isAuthenticated())
		{
			fragment.navigationButton.callOnClick();
		}
	}
}
