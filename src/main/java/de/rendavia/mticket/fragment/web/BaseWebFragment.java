/*
 * Hosts one web page in a fragment. The URL, headline, zoom settings and print and share flags are
 * kept in the fragment arguments, and onCreateView reads them through getUrl, configureWebView,
 * isZoomEnabled and getZoomDensity before it loads the page or restores a saved state. Subclasses
 * supply the WebViewClient, and the print menu item casts it to EosWebViewClient. Back presses go
 * into the WebView's own history while the fragment is started. Selected load error codes hide the
 * page behind a retry/cancel dialog. onDestroyView copies the WebView state into mWebViewState, so
 * onSaveInstanceState can still write it after the view is gone.
 */
package de.rendavia.mticket.fragment.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosFragmentActivity;
import de.rendavia.mticket.common.LogCat;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.webview.DarkModeWebViewExtension;

import eos.IdResources;
import eos.LayoutIds;
import eos.TickeosMenuIds;
import eos.StringIds;
import eos.WebErrorListeners;

import java.util.HashMap;
import java.util.Map;
import java.net.URL;

/**
 * Concrete fragments only need to provide getWebViewClient. The class listens for touches on the
 * WebView, for back presses from the host activity and for load errors.
 */
abstract public class BaseWebFragment extends BaseFragment implements View.OnTouchListener, TickeosActivity.OnBackPressedListener,
        WebErrorListeners.WebErrorListener {

    /**
     * Keys of the arguments Bundle, written by the constructors and read back by getUrl,
     * getHeadline, hasPrintButton and hasShareButton.
     */
    private static final String URL = "redirect_url";
    private static final String HEADLINE = "headline";
    private static final String SHOW_PRINT_BUTTON = "print";
    private static final String SHOW_SHARE_BUTTON = "share";
    public static final String TAG = "BaseWebFragment";

    /**
     * No constructor here writes these keys. Without them, zoom is enabled and the density is
     * MEDIUM.
     */
    protected static final String ZOOM_ENABLED = "zoom_enabled";
    protected static final String ZOOM_DENSITY = "zoom_density";

    private WebView mWebView;
    /**
     * WebView state captured in onDestroyView and used by onSaveInstanceState once mWebView has
     * been set to null.
     */
    private Bundle mWebViewState;

    public BaseWebFragment() {
    }

    public BaseWebFragment(final String url, final String headline, boolean showPrintButton,
                           boolean showShareButton) {
        // The values go into the arguments Bundle rather than into fields, and every getter reads
        // them back through getArguments.
        final Bundle args = initArguments();
        args.putString(URL, url);
        args.putString(HEADLINE, headline);
        args.putBoolean(SHOW_PRINT_BUTTON, showPrintButton);
        args.putBoolean(SHOW_SHARE_BUTTON, showShareButton);
    }

    public BaseWebFragment(final String url) {
        this(url, "", false, false);
    }

    public BaseWebFragment(final String url, final String headline) {
        this(url, headline, false, false);
    }

    abstract protected WebViewClient getWebViewClient();

    /**
     * Empty by default. Subclasses can override it to add headers, which are sent only with the
     * first loadUrl in onCreateView and not when the state is restored.
     */
    protected Map<String, String> getAdditionalHttpHeaders() {
        return new HashMap<>();
    }

    protected String getHeadline() {
        // Returns an empty string when there are no arguments, when the key is absent or when its
        // value is null, so setHeadline never receives null.
        if (hasArguments() && getArguments().containsKey(HEADLINE) && getArguments().getString(HEADLINE) != null) {
            return getArguments().getString(HEADLINE);
        }
        return "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebView() {
        // Does nothing until onCreateView has assigned mWebView.
        if (mWebView != null) {
            // onOptionsItemSelected calls getWebViewClient again and reads isPageLoadComplete from
            // the client it returns, so the print item depends on that being the same instance
            // that is attached here.
            mWebView.setWebViewClient(getWebViewClient());
            DarkModeWebViewExtension extension = new DarkModeWebViewExtension();
            extension.extend(mWebView, getResources().getConfiguration().uiMode);
            mWebView.setWebChromeClient(new WebChromeClientExt());
            mWebView.setOnTouchListener(this);
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.getSettings().setAppCacheEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            // All three zoom switches follow isZoomEnabled, so zoom stays on unless ZOOM_ENABLED
            // is explicitly false.
            mWebView.getSettings().setBuiltInZoomControls(isZoomEnabled());
            mWebView.getSettings().setSupportZoom(isZoomEnabled());
            mWebView.getSettings().setUseWideViewPort(isZoomEnabled());
            mWebView.getSettings().setDefaultZoom(getZoomDensity());
            mWebView.getSettings().setSaveFormData(false);
            WebView.setWebContentsDebuggingEnabled(false);
            // Cookie acceptance is set process-wide on the CookieManager singleton, while
            // third-party acceptance is set for this WebView only.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
    }

    protected boolean isZoomEnabled() {
        if (hasArguments() && getArguments().containsKey(ZOOM_ENABLED)) {
            // The getBoolean default of true also applies when the key holds a value that is not a
            // boolean.
            return getArguments().getBoolean(ZOOM_ENABLED, true);
        }

        // default enabled
        return true;
    }

    protected WebView getWebview() {
        return mWebView;
    }

    protected WebSettings.ZoomDensity getZoomDensity() {
        try {
            WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
            if (hasArguments() && getArguments().containsKey(ZOOM_DENSITY)) {
                // valueOf needs the exact constant name, for example "FAR". Any other string, or
                // null, throws an exception, and the catch then returns MEDIUM.
                zoomDensity = WebSettings.ZoomDensity.valueOf(
                        getArguments().getString(ZOOM_DENSITY));
            }
            return zoomDensity;
        } catch (Exception e) {
            return WebSettings.ZoomDensity.MEDIUM;
        }
    }

    protected String getUrl() {
        if (hasArguments() && getArguments().containsKey(URL)) {
            return getArguments().getString(URL);
        }

        // Unlike the other getters this one has no default: onCreateView calls it on every
        // creation, so a fragment built without a URL fails there.
        throw new RuntimeException("No Argument 'URL' found! You have to provide this argument here.");
    }

    @Override
    protected void setupNavigation() {
        // Sets the headline first and then hides the navigation bar.
        getNavigationController().setHeadline(getHeadline());
        getNavigationController().hide();
    }

    protected void goBack() {
        popBackStackOrFinishActivity();
    }

    protected boolean goBackInWebview() {
        // Returns true only when a step back in the WebView history was taken. It returns false
        // when the view is gone or has no earlier entry.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return false;
    }

    protected boolean hasPrintButton() {
        // getBoolean yields false for a missing key, so the button is hidden unless the
        // constructor flag was true.
        return hasArguments() && getArguments().getBoolean(SHOW_PRINT_BUTTON);
    }

    protected boolean hasShareButton() {
        return hasArguments() && getArguments().getBoolean(SHOW_SHARE_BUTTON);
    }

    /**
     * Drives the progress bar. It shows the bar once at the first progress value below 100 and
     * hides it at 100, where it also clears the flag so that the next load shows the bar again.
     */
    private class WebChromeClientExt extends WebChromeClient {
        private long startTimestamp = 0;
        private boolean startTimestampSet = false;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress events are ignored unless the fragment is resumed.
            if (!isResumed()) {
                return;
            }

            // Example: progress 10, 40 and 80 shows the bar once at 10, and 100 then hides it and
            // clears startTimestampSet.
            if (newProgress == 100) {
                updateProgressBar(false, "");

                long timestamp = System.currentTimeMillis();

                startTimestampSet = false;
            } else {
                if (!startTimestampSet) {
                    startTimestamp = System.currentTimeMillis();
                    updateProgressBar(true, "");
                    startTimestampSet = true;
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        // On press and on release the touched view takes focus if it does not have it. Returning
        // false leaves the event for the WebView to handle as usual.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            if (v != null && !v.hasFocus()) {
                v.requestFocus();
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so onBackPressed receives presses only in
        // that window.
        mActivity.setLocalOnBackPressedListener(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, the reverse of the order used in onStart.
        mActivity.unsetLocalOnBackPressedListener(this);
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        return goBackInWebview();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_customer_consent, menu);
        // Reuses a shared menu resource and removes its info item. The share and print entries are
        // removed unless the matching argument flag is true.
        menu.removeItem(IdResources.tickeos_main_menu_info);

        if (!hasShareButton()) {
            menu.removeItem(IdResources.action_customer_consent_share);
        }

        if (!hasPrintButton()) {
            menu.removeItem(IdResources.action_customer_consent_print);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Shares the URL from the arguments, not the page the WebView currently shows, so the
        // original address is sent even after navigation inside the page. The subject joins the
        // app name with the current page title.
        if (itemId == IdResources.action_customer_consent_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    getString(StringIds.eos_ms_tickeos_app_name) + " " + getWebview().getTitle());
            shareIntent.putExtra(Intent.EXTRA_TEXT, getUrl());
            startActivity(Intent.createChooser(shareIntent, "Share URL"));
            return true;
        }
        // While a page is still loading, the client's flag is false between onPageStarted and
        // onPageFinished, so the print item falls through to super.
        if (itemId == IdResources.action_customer_consent_print
                && ((EosWebViewClient) getWebViewClient()).isPageLoadComplete()) {
            ((EosWebViewClient) getWebViewClient()).createWebPrintJob(getWebview());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((TickeosFragmentActivity)getActivity()).setWaveVisible(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((TickeosFragmentActivity)getActivity()).setWaveVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout layout = (LinearLayout) inflater.inflate(LayoutIds.eos_ms_fragment_view_web, container, false);

        mWebView = (WebView) layout.findViewById(IdResources.tickeos_webview);
        // The progress views are assigned to inherited fields before configureWebView installs the
        // chrome client that updates the progress bar.
        mProgressbarHorizontal = (RelativeLayout) layout.findViewById(IdResources.progressbar_horizontal);
        mProgressbarText = (TextView) layout.findViewById(IdResources.progressbar_text);
        // Read before the branch, so a missing URL throws even when a saved state would be
        // restored.
        String url = getUrl();

        configureWebView();
        // A saved state restores the history and the current page. loadUrl and the extra headers
        // are used only on a fresh start.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            mWebView.loadUrl(url, getAdditionalHttpHeaders());
        }

        return layout;
    }

    @Override
    public void onDestroyView() {
        // Stored form data and HTTP auth credentials are cleared each time the view is destroyed,
        // in line with setSaveFormData(false).
        WebViewDatabase database = WebViewDatabase.getInstance(getActivity());

        if (database != null) {
            if (database.hasFormData()) {
                database.clearFormData();
            }
            if (database.hasHttpAuthUsernamePassword()) {
                database.clearHttpAuthUsernamePassword();
            }
        }

        if (mWebView != null) {
            mWebView.stopLoading();
            // onSaveInstanceState can still run for a fragment on the back stack, after this.
            mWebViewState = new Bundle();
            mWebView.saveState(mWebViewState);
            // The view is detached from its parent before destroy is called.
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            // Set to null so that later code sees the view as gone, and onSaveInstanceState then
            // falls back to mWebViewState.
            mWebView = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onErrorOccurred(HttpResponseStatus status) {
        int errorCode = status.getStatusCode();
        // check if network connection is not available
        if ((errorCode == -2 || errorCode == -6
                || errorCode == -8)) {
            mWebView.setVisibility(View.INVISIBLE);
            // The dialog text and the tracked message both come from the same fixed
            // HttpResponseStatus, not from the code that was received.
            AlertDialog.Builder builder = CustomErrorDialog.build(getContext(),
                    new HttpResponseStatus(2));

            // Retry reloads the current page and shows it again. Cancel shows the page and leaves
            // through goBack.
            builder.setPositiveButton(StringIds.eos_ms_error_network_buy_timeout_retry,
                    (dialog, id) -> {
                        dialog.dismiss();
                        mWebView.reload();
                        mWebView.setVisibility(View.VISIBLE);
                    });

            builder.setNegativeButton(StringIds.eos_ms_error_network_buy_timeout_cancel,
                    (dialog, which) -> {
                        mWebView.setVisibility(View.VISIBLE);
                        goBack();
                    });

            builder.setNeutralButton(null, null);
            // Not cancelable, so one of the two buttons must be used, and both of them make the
            // WebView visible again.
            builder.setCancelable(false);
            builder.create().show();
            Tracking.getTracker().trackErrorEvent("global",
                    CustomErrorDialog.getMessage(getActivity(), new HttpResponseStatus(2), null).toString());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        LogCat.v(TAG, "onSaveInstanceState");
        // Uses the live WebView if there is one, and otherwise merges the copy made in
        // onDestroyView. Cookies are flushed to persistent storage in every case.
        if (mWebView != null) {
            mWebView.saveState(outState);
        } else if (mWebViewState != null) {
            outState.putAll(mWebViewState);
        }
        CookieManager.getInstance().flush();
    }

}
