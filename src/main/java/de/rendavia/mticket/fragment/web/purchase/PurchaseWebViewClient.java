/*
 * Watches each page load in the purchase WebView and compares its normalized URL against three
 * backend URLs: login success, purchase success and purchase cancel, checked in that order. A
 * login redirect is parsed into an authorization list and a username, which start an authorized
 * shop session before the listener's onLoginDone. A purchase-success redirect calls onPurchaseDone
 * once per client, guarded by purchaseHandled, and a cancel redirect calls clearSession. The
 * owning fragment must set listener and context before pages load.
 */
package de.rendavia.mticket.fragment.web.purchase;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.ActionDispatcher2;
import app.core.CiboAuthProvider;
import app.core.Authorization;
import app.core.AuthorizationResponse;
import app.core.CiboController;
import app.core.HtaccessWebViewClient;
import app.core.JsonSupport;
import app.core.Logger2;
import app.core.MobileShopSession;
import app.core.ServiceLocator;
import app.core.BackendRegistry;
import app.core.TrackerRegistry;
import app.core.UriHelper;
import app.core.XiXoAccessor;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

public class PurchaseWebViewClient extends HtaccessWebViewClient {

	public interface PurchaseEventListener {
		void onLoginDone();

		void onPurchaseDone();

		void clearSession();
	}

	/**
	 * Set true before the purchase URL is parsed, so later loads of the purchase-success URL are
	 * ignored even when parsing failed.
	 */
	public boolean purchaseHandled;
	public PurchaseEventListener listener;
	public Context context;


	public PurchaseWebViewClient(Context context, final ActionDispatcher2 activityActionDispatcher) {
		super(context, activityActionDispatcher);
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {

		super.onPageStarted(view, url, favicon);

		URI current = UriHelper.normalizeUri(url);
		URI auth_url = UriHelper.normalizeUri(BackendRegistry.getCurrentBackend().getLoginSuccessUrl());
		URI purchaseDoneUrl = UriHelper.normalizeUri(BackendRegistry.getCurrentBackend().getPurchaseSuccessUrl());
		URI returnUrl = UriHelper.normalizeUri(BackendRegistry.getCurrentBackend().getPurchaseCancelUrl());

		if (UriHelper.isSameOrigin(current, auth_url)) {

			LoginDoneUrlParser urlParser;

			try {
				urlParser = new LoginDoneUrlParser();
				// A malformed URL ends handling here, before any session state changes.
				urlParser.url = new URL(url);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return;
			}

				List<Authorization> authorizations = null;
				String authorizationJson = "";
					HashMap<String, String> urlQueries = UriHelper.parseQuery(urlParser.url.getQuery());

					if (urlQueries.containsKey("authorization")) {
						String strResponse = "";
						try {
							strResponse = URLDecoder.decode(urlQueries.get("authorization"), "UTF-8");
						} catch (UnsupportedEncodingException e) {
							Logger2.error(LoginDoneUrlParser.class.getSimpleName(), "UnsupportedEncodingException ", e);
						}

						// Worked case: an authorization parameter that is present but empty leaves
						// strResponse empty, so authorizationJson stays empty, authorizations
						// stays null and the method returns at the null check below.
						if (strResponse.length() != 0) {
							// The parameter is URL-decoded, then Base64-decoded without line
							// wrapping, read as UTF-8 JSON and mapped by Gson to
							// AuthorizationResponse.
							byte[] data = Base64.decode(strResponse, Base64.NO_WRAP);
							authorizationJson = new String(data, StandardCharsets.UTF_8);
						}
						if (authorizationJson.length() != 0) {
							authorizations = JsonSupport.gson.fromJson(authorizationJson, AuthorizationResponse.class).getAuthorizations();
						}
					}
					else { // authorization not found in redirect url query
						authorizations = null;
					}

				if (authorizations == null) {
					Logger2.log("PurchaseWebViewClient", "onPageStarted:auth_url authorization: null");
					return;
				}

			String username;
				try {
					// A login redirect without a username is dropped after the authorizations were
					// decoded but before the session starts.
					username = urlParser.getUsername();
				} catch (LoginDoneUrlParser.UsernameNotFoundInUrlException e) {
					e.printStackTrace();
					return;
				}


			HashMap<String, String> loginQueries = UriHelper.parseQuery(urlParser.url.getQuery());
			if (loginQueries.containsKey("remember_login")) {
				try {
					URLDecoder.decode(loginQueries.get("remember_login"), "UTF-8").equals("true");
				} catch (UnsupportedEncodingException e) {
					Logger2.error(LoginDoneUrlParser.class.getSimpleName(), "UnsupportedEncodingException ", e);
				}
			}

			final MobileShopSession session = ServiceLocator.get(this.context).getMobileShopSession();
			session.startAuthorizedSession(username, authorizations);

			// Notify the cibo auth provider's listener, if one is set
			if (XiXoAccessor.INSTANCE.isXixoEnabled()) {
				CiboAuthProvider ciboCredentialsProvider =
						XiXoAccessor.INSTANCE.getCiboAuthProvider();
				CiboController.Callback ciboListener = ciboCredentialsProvider.getListener();
				if (ciboListener != null) {

					ciboListener.onFinished();
				}
			}
			TrackerRegistry.getTracker().trackEvent(this.context.getString(R.string.eos_ms_tickeos_tracking_login_button_successful));

			// When the backend skips purchase confirmation, the new session is marked confirmed
			// right away.
			if (BackendRegistry.getCurrentBackend().hasSkipPurchaseConfirmation()) {
				session.markConfirmedPurchase(true);
			}

			listener.onLoginDone();

		} else if (!this.purchaseHandled && UriHelper.isSameOrigin(current, purchaseDoneUrl)) {



			// Any exception, including a missing purchase_id or customer_code, still ends in
			// onPurchaseDone, so the catch branch has the same outcome as the success path.
			try {
				PurchaseDoneUrlParser urlParser = new PurchaseDoneUrlParser();
				urlParser.url = new URL(url);
				this.purchaseHandled = true;
				urlParser.getPurchaseId();
				urlParser.checkCustomerCode();

				this.listener.onPurchaseDone();
			} catch (Exception e) {
				e.getMessage();
				int logLevel = Logger2.level;
				this.listener.onPurchaseDone();
			}

		} else if (UriHelper.isSameOrigin(current, returnUrl)) {
			this.listener.clearSession();
		}
	}

}
