/*
 * Abstract fragment that hosts a configured WebView and loads a redirect URL from its arguments
 * with extra headers. It shows a loading overlay between the begin and end callbacks and opens a
 * retry dialog for three error codes; subclasses supply the WebView client. In onDestroyView the
 * page state moves from the live WebView into a Bundle, so onSaveInstanceState can still write it
 * after the view is gone. Between onStart and onStop the fragment is the activity's back listener,
 * so back presses step through WebView history first.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.LinearLayout;

import de.rendavia.mticket.TickeosActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

public abstract class WebViewFragment2 extends BaseFragment implements View.OnTouchListener, TickeosActivity.BackListener, Callbacks3.EventListener, Callbacks3.Listener {
    public static final int NO_FLAGS = 0;
    public View loadingContainer;
    public WebView webView;
    /**
     * Snapshot taken in onDestroyView. It is used only when onSaveInstanceState runs with no live
     * WebView.
     */
    private Bundle webViewState;

    public class ProgressChromeClient extends WebChromeClient {
        /**
         * True from the first progress report below 100 until a report of 100 arrives.
         */
        public boolean loadingInProgress = false;

        @Override
        public final void onProgressChanged(WebView view, int progress) {
            // While isResumed() returns false, progress is ignored and loadingInProgress keeps its last
            // value.
            if (!WebViewFragment2.this.isResumed()) {
                return;
            }
            // A report of 100 ends a load. A lower value starts one only if none is running, so
            // repeated partial updates keep the flag true.
            if (progress == 100) {
                System.currentTimeMillis();
                this.loadingInProgress = false;
            } else if (!this.loadingInProgress) {
                System.currentTimeMillis();
                this.loadingInProgress = true;
            }
        }
    }

    /**
     * A null result leaves the WebView without a custom client and without a loading listener.
     */
    public abstract HtaccessWebViewClient createWebViewClient();

    public WebViewFragment2() {
    }

    /**
     * Stores the four values under fixed keys in the argument bundle; onCreateView and getHeadline
     * read redirect_url and headline back from it.
     */
    public WebViewFragment2(String redirectUrl, String headline, boolean print, boolean share) {
        Bundle bundleEnsureArguments = ensureArguments();
        bundleEnsureArguments.putString("redirect_url", redirectUrl);
        bundleEnsureArguments.putString("headline", headline);
        bundleEnsureArguments.putBoolean("print", print);
        bundleEnsureArguments.putBoolean("share", share);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the toolbar title to the headline, an empty string when none exists, and then updates
     * the toolbar elevation.
     */
    @Override
    public void releaseSession() {
        getSession().setToolbarTitle(getHeadline());
        getSession().updateToolbarElevation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_ms_fragment_view_web, container, false);
        this.webView = (WebView) linearLayout.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_webview);
        this.loadingContainer = linearLayout.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.loadingContainer);
        // Null when there are no arguments or no redirect_url key, in which case a fresh start
        // loads nothing.
        String string = (!hasArguments() || !getArguments().containsKey("redirect_url")) ? null : getArguments().getString("redirect_url");
        if (this.webView != null) {
            HtaccessWebViewClient webViewClient = createWebViewClient();
            if (webViewClient != null) {
                webViewClient.loadingListener = this;
                this.webView.setWebViewClient(webViewClient);
            }
            WebView themedWebView = this.webView;
            // In night mode, allow the WebView to darken its content if the feature is available.
            // 0x30 masks uiMode's night bits and 32 means night mode is on; any other mode skips
            // darkening.
            if ((getResources().getConfiguration().uiMode & 0x30) == 32
                    && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(themedWebView.getSettings(), true);
            }
            this.webView.setWebChromeClient(new ProgressChromeClient());
            this.webView.setOnTouchListener(this);
            this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // With LOAD_NO_CACHE every load goes to the network instead of the HTTP cache.
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setDomStorageEnabled(true);
            // All three zoom settings follow one flag, which defaults to true.
            this.webView.getSettings().setBuiltInZoomControls(isZoomEnabled());
            this.webView.getSettings().setDisplayZoomControls(false);
            this.webView.getSettings().setSupportZoom(isZoomEnabled());
            this.webView.getSettings().setUseWideViewPort(isZoomEnabled());
            WebSettings.ZoomDensity zoomDensity;
            // An unknown name makes valueOf throw IllegalArgumentException and a null name throws
            // NullPointerException; both fall to the catch, which restores MEDIUM.
            try {
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                if (hasArguments() && getArguments().containsKey("zoom_density")) {
                    zoomDensity = WebSettings.ZoomDensity.valueOf(getArguments().getString("zoom_density"));
                }
            } catch (Exception e) {
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
            }
            this.webView.getSettings().setDefaultZoom(zoomDensity);
            this.webView.getSettings().setSaveFormData(false);
            WebView.setWebContentsDebuggingEnabled(false);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        // A fresh start loads the URL with the extra headers, while a recreated fragment restores
        // history and page state from the saved bundle instead.
        if (savedInstanceState == null) {
            if (string != null) {
                this.webView.loadUrl(string, getAdditionalHeaders());
            }
        } else {
            this.webView.restoreState(savedInstanceState);
        }
        return linearLayout;
    }

    /**
     * Subclasses override this to send request headers; the base sends none.
     */
    public HashMap<String, String> getAdditionalHeaders() {
        return new HashMap<>();
    }

    public String getHeadline() {
        // Returns an empty string when there are no arguments, no headline key or a null value.
        return (hasArguments() && getArguments().containsKey("headline") && getArguments().getString("headline") != null) ? getArguments().getString("headline") : "";
    }

    public final boolean isZoomEnabled() {
        if (hasArguments() && getArguments().containsKey("zoom_enabled")) {
            // Bundle.getBoolean also returns the true default if the stored value is not a
            // boolean.
            return getArguments().getBoolean("zoom_enabled", true);
        }
        return true;
    }

    @Override
    public final void onBegin() {
        // loadingContainer is assigned in onCreateView, so these callbacks depend on that view
        // having been created.
        this.loadingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onEnd() {
        this.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onError(HttpResponseStatus response) {
        int statusCode = response.getStatusCode();
        // Only codes -2, -6 and -8 hide the WebView and open the retry dialog built for status 2;
        // any other code is ignored here.
        if (statusCode == -2 || statusCode == -6 || statusCode == -8) {
            this.webView.setVisibility(View.INVISIBLE);
            EosAlertDialogBuilder dialog = ErrorDialogFactory.createStatusDialog(requireContext(), new HttpResponseStatus(2));
            dialog.setPositiveButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_error_network_buy_timeout_retry, new ActionClickListener(4, this));
            dialog.setNegativeButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_error_network_buy_timeout_cancel, new DialogClickListener(8, this));
            dialog.setNeutralButton((CharSequence) null, null);
            // The dialog cannot be cancelled, so the user must press retry or cancel to dismiss
            // it.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public boolean interceptBack() {
        WebView webView = this.webView;
        // Returns false with no WebView or no history, so the back press is not consumed here.
        if (webView == null || !webView.canGoBack()) {
            return false;
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Saved form data and stored HTTP auth credentials are cleared every time the view is
        // destroyed.
        WebViewDatabase webViewDatabase = WebViewDatabase.getInstance(getActivity());
        if (webViewDatabase != null) {
            if (webViewDatabase.hasFormData()) {
                webViewDatabase.clearFormData();
            }
            if (webViewDatabase.hasHttpAuthUsernamePassword()) {
                webViewDatabase.clearHttpAuthUsernamePassword();
            }
        }
        WebView webView = this.webView;
        if (webView != null) {
            // Loading stops, then state is saved, the view is detached from its parent and only
            // then destroyed, because saveState cannot run on a destroyed WebView.
            webView.stopLoading();
            // onSaveInstanceState can still run for a fragment on the back stack, after this.
            this.webViewState = new Bundle();
            webView.saveState(this.webViewState);
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            // Clearing the field sends later calls such as interceptBack and onSaveInstanceState
            // down their null branches.
            this.webView = null;
        }
        super.onDestroyView();
    }

    @Override
    @SuppressLint("NewApi")
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int sdkInt = Build.VERSION.SDK_INT;
        // The live WebView's state takes priority over the snapshot from onDestroyView.
        if (this.webView != null) {
            this.webView.saveState(outState);
        } else if (this.webViewState != null) {
            outState.putAll(this.webViewState);
        }
        // Flushing writes the cookie store to persistent storage each time state is saved.
        CookieManager.getInstance().flush();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((TickeosActivity) requireActivity()).backListener = this;
    }

    @Override
    public final void onStop() {
        TickeosActivity activity = (TickeosActivity) requireActivity();
        // Clears the listener only if it still points to this fragment, so a fragment started
        // later is not unregistered.
        if (this == activity.backListener) {
            activity.backListener = null;
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The menu provider is tied to the view lifecycle and is active only while that lifecycle
        // is at least STARTED.
        requireActivity().addMenuProvider(new ConsentMenuProvider(this), getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.STARTED);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_DOWN (0) and ACTION_UP (1) are considered.
        if (action != 0 && action != 1) {
            return false;
        }
        if (v == null || v.hasFocus()) {
            return false;
        }
        // Focus is requested only when the view lacks it. Every path returns false, so the view
        // still handles the touch itself.
        v.requestFocus();
        return false;
    }
}
