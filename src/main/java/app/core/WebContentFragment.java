package app.core;

/**
 * Shows a web page with information, such as the terms or the imprint; no login is needed.
 */
public class WebContentFragment extends WebViewFragment2 {

    public HtaccessWebViewClient webViewClient;

    public WebContentFragment() {
    }

    public WebContentFragment(String url, String headline, boolean print, boolean share) {
        super(url, headline, print, share);
    }

    @Override
    public HtaccessWebViewClient createWebViewClient() {
        // The client is built once and reused; its dismiss callback closes this page.
        if (webViewClient == null) {
            webViewClient = new HtaccessWebViewClient(requireActivity(),
                    () -> mActivity.getFragmentNavigator().popTopFragmentIfNeeded());
        }
        return webViewClient;
    }

    @Override
    public boolean requiresAuthentication() {
        return false;
    }
}
