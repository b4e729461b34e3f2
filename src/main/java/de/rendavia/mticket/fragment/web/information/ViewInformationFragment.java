/*
 * Displays an informational web page without requiring sign-in. It reuses one lazily built web
 * client, whose close callback pops the fragment back stack and whose load errors are reported to
 * this fragment, and it pushes the headline given at construction into the navigation bar.
 */
package de.rendavia.mticket.fragment.web.information;

import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;

import de.rendavia.mticket.fragment.web.BaseWebFragment;
import de.rendavia.mticket.fragment.web.EosWebViewClient;

/**
 * Shows information html pages.
 */
public class ViewInformationFragment extends BaseWebFragment {
    public static final String TAG = "ViewInformationFragment";

    private EosWebViewClient mWebViewClient;

    @Override
    protected WebViewClient getWebViewClient() {
        // Built on the first request and cached, so repeated calls share one client and one error
        // listener.
        if (mWebViewClient == null) {
            mWebViewClient = new EosWebViewClient(getActivity(), () -> getEosFragmentManager().popBackStack());
            mWebViewClient.setOnErrorListener(this);
        }
        return mWebViewClient;
    }

    @CallSuper
    @Override
    protected void setupNavigation() {
        super.setupNavigation();
        // Runs after the base setup, so the headline set here is applied last.
        getNavigationController().setHeadline(getHeadline());
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    public ViewInformationFragment() {
    }

    public ViewInformationFragment(String url) {
        super(url);
    }

    public ViewInformationFragment(String url, String headline) {
        super(url, headline);
    }

    public ViewInformationFragment(String url, String headline,
                                   boolean hasNavigation, boolean hasZoomEnabled) {
        super(url, headline, hasNavigation, hasZoomEnabled);
    }
}
