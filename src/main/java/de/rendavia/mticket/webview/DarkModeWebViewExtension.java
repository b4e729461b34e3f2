package de.rendavia.mticket.webview;

import android.content.res.Configuration;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

/**
 * Lets a web view darken its pages while the app shows its night theme, where the WebView
 * supports it.
 */
public class DarkModeWebViewExtension {

    /**
     * @param uiMode the uiMode of the current resources configuration
     */
    public void extend(WebView webView, int uiMode) {
        final boolean night = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.getSettings(), night);
        }
    }
}
