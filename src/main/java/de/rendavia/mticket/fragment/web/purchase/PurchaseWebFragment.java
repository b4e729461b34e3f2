/*
 * Hosts the web purchase flow in a WebView and reacts to the events its PurchaseWebViewClient
 * reports. The fragment creates one client, keeps it in webViewClient, and points the client's
 * context and listener fields at the current activity and at itself each time a client is
 * requested. It clears those fields when the view is destroyed. Cancelling, from the menu or from
 * the cancel URL, and finishing a purchase both remove all WebView cookies and then navigate back.
 * A finished purchase also returns RESULT_OK and notifies every registered ticket listener.
 */
package de.rendavia.mticket.fragment.web.purchase;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;

import androidx.fragment.app.FragmentActivity;
import app.core.BooleanResultCallback;
import app.core.DeviceIdUtil;
import app.core.DeviceInfo;
import app.core.ActionDispatcher2;
import app.core.HtaccessWebViewClient;
import app.core.LibraryInternal;
import app.core.Logger2;
import app.core.PairHolder;
import app.core.BackendRegistry;
import app.core.TicketListener;
import app.core.WebCookieManager;
import app.core.WebViewFragment2;

import java.util.HashMap;

public class PurchaseWebFragment extends WebViewFragment2 implements PurchaseWebViewClient.PurchaseEventListener {

	public PurchaseWebViewClient webViewClient;

	// constants
	public static final int DEFAULT_INT = 0;

	public PurchaseWebFragment() {
	}

	public PurchaseWebFragment(final String url, final String title) {

		super(url, title, false, false);

		// The null check comes after super(...) because a constructor must call super first, so
		// the URL has already reached the superclass when it is rejected.
		if (url == null) {
			throw new NullPointerException("url");
		}

		ensureArguments().putBoolean("zoom_enabled", false);

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Binding the provider to the view lifecycle at STARTED shows the menu only while the view
		// is started and removes it when the view is destroyed, so recreating the view does not
		// add it twice.
		this.requireActivity().addMenuProvider(new PurchaseMenuHandler(this), this.getViewLifecycleOwner(), Lifecycle.State.STARTED);

		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public final void onDestroyView() {

		// The client outlives the view, so its references to the activity and to this fragment are
		// dropped here; createWebViewClient sets them again.
		if (this.webViewClient != null) {
			this.webViewClient.listener = null;
			this.webViewClient.context = null;
		}

		super.onDestroyView();
	}

	@Override
	public final void clearSession() {
		final WebCookieManager cookieManager = WebCookieManager.getInstance(PairHolder.getInstance());
		int logLevel = Logger2.level;
		// Cookie removal runs asynchronously; flush writes the cookie store's current state to
		// storage before the screen is left.
		cookieManager.webCookieManager.removeAllCookies(new BooleanResultCallback());
		cookieManager.webCookieManager.flush();
		this.navigateBack();
	}

	@Override
	public final boolean requiresAuthentication() {
		return false;
	}

	@Override
	public final boolean interceptBack() {

		boolean consumed = false;
		WebView webView = this.webView;
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			consumed = true;
		}

		return consumed;

	}

	@Override
	public final HashMap<String, String> getAdditionalHeaders() {
		HashMap<String, String> additionalHeaders = new HashMap<>();
		String deviceIdentifier;
		// With secure ticketing the header carries the device id only once the manager reports
		// ready; until then the value put is null. Without secure ticketing the id comes from
		// DeviceIdUtil.
		if (BackendRegistry.getCurrentBackend().hasSecureTicketingMotics()) {
			DeviceInfo deviceInfo = BackendRegistry.getCurrentBackend().getMoticsManager(this.getContext());
			if (deviceInfo.ready) {
				deviceIdentifier = deviceInfo.deviceId;
			} else {
				deviceIdentifier = null;
			}
		} else {
			deviceIdentifier = DeviceIdUtil.getDeviceId(this.getContext());
		}
		additionalHeaders.put("Device-Identifier", deviceIdentifier);
		additionalHeaders.toString();
		int logLevel = Logger2.level;
		return additionalHeaders;
	}

	@Override
	public final HtaccessWebViewClient createWebViewClient() {

		if (this.webViewClient == null) {

			final FragmentActivity context = this.requireActivity();
			final ActionDispatcher2 listener = new ActionDispatcher2(8, this);

			this.webViewClient = new PurchaseWebViewClient(context, listener);
			this.webViewClient.purchaseHandled = false;
			this.webViewClient.context = context;
			this.webViewClient.listener = this;
			((HtaccessWebViewClient) this.webViewClient).listener = this;

		} else {

			this.webViewClient.context = this.requireActivity();
			this.webViewClient.listener = this;

		}

		return this.webViewClient;

	}

	@Override
	public final void onLoginDone() {
	}

	@Override
	public final void onPurchaseDone() {

		TicketSyncWorker.Companion.cancelSync(this.mActivity);

		// Set result back to the calling activity
		this.deliverResult(Activity.RESULT_OK, null);


		// Delete cookies
		final WebCookieManager cookieManager = WebCookieManager.getInstance(PairHolder.getInstance());
		int logLevel = Logger2.level;
		cookieManager.webCookieManager.removeAllCookies(new BooleanResultCallback());
		cookieManager.webCookieManager.flush();


		// Notify all ticket listeners
		for (TicketListener ticketListener : LibraryInternal.ticketListeners) {
			ticketListener.onTicketsUpdated(true, false);
		}


		this.navigateBack();

	}

}
