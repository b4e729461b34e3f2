/*
 * Ends a browser interaction in the web view when navigation reaches one of three configured URLs,
 * each normalized and matched with UriHelper.isSameOrigin. Both onPageStarted and
 * shouldOverrideUrlLoading run the same check, so whichever sees the URL first stops the load and
 * reports to the listener. The shared mHandled flag makes sure the listener hears only one outcome
 * per client. Pages that match none of the URLs go on through EosWebViewClient.
 */
package de.rendavia.mticket.fragment.web.interaction;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.core.UriHelper;

import de.rendavia.mticket.fragment.web.DismissWebViewFragmentListener;
import de.rendavia.mticket.fragment.web.EosWebViewClient;

import java.net.URI;

/**
 * A web view client that tells a listener when the page reaches the done, cancel or registration
 * done URL of a browser interaction.
 */
public class BrowserInteractionWebViewClient extends EosWebViewClient {

    private final OnBrowserInteractionFinishedListener mListener;
    private final URI mDoneUri;
    private final URI mCancelUri;
    private final URI mRegistrationDoneUri;

    /**
     * Only the first matched URL reaches the listener.
     */
    private boolean mHandled = false;

    /**
     * The three URLs are normalized once here, so each page start compares against ready URI
     * objects; the callback only goes to EosWebViewClient.
     */
    public BrowserInteractionWebViewClient(final Context context, final String doneUrl, final String cancelUrl,
                                           final String registrationDoneUrl,
                                           final OnBrowserInteractionFinishedListener listener,
                                           final DismissWebViewFragmentListener callback) {
        super(context, callback);
        mDoneUri = UriHelper.normalizeUri(doneUrl);
        mCancelUri = UriHelper.normalizeUri(cancelUrl);
        mRegistrationDoneUri = UriHelper.normalizeUri(registrationDoneUrl);
        mListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        final URI uri = UriHelper.normalizeUri(url);

        // Done is tested before cancel and registration done, so a URL matching more than one of
        // them is reported as done.
        if (UriHelper.isSameOrigin(mDoneUri, uri)) {
            // Loading stops on every match, even when an outcome was already reported, so the end
            // page never shows.
            view.stopLoading();
            if (!mHandled) {
                mHandled = true;
                mListener.onBrowserInteractionDone(uri);
            }
        } else if (UriHelper.isSameOrigin(mCancelUri, uri)) {
            view.stopLoading();
            if (!mHandled) {
                mHandled = true;
                mListener.onBrowserInteractionCanceled(uri);
            }
        } else if (UriHelper.isSameOrigin(mRegistrationDoneUri, uri)) {
            view.stopLoading();
            if (!mHandled) {
                mHandled = true;
                mListener.onBrowserInteractionRegistrationDone(uri);
            }
        } else {
            // Only unmatched pages reach the base client's page start handling.
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Returning true for done or cancel keeps the WebView from loading the URL; the registration
     * done URL is not checked here and is caught when its page starts.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final URI uri = UriHelper.normalizeUri(request.getUrl().toString());
        if (UriHelper.isSameOrigin(mDoneUri, uri)) {
            view.stopLoading();
            if (!mHandled) {
                mHandled = true;
                mListener.onBrowserInteractionDone(uri);
            }
            return true;
        } else if (UriHelper.isSameOrigin(mCancelUri, uri)) {
            view.stopLoading();
            if (!mHandled) {
                mHandled = true;
                mListener.onBrowserInteractionCanceled(uri);
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Receives the end of a browser interaction.
     */
    public interface OnBrowserInteractionFinishedListener {

        void onBrowserInteractionDone(URI theDoneUri);

        void onBrowserInteractionCanceled(URI theDoneUri);

        void onBrowserInteractionRegistrationDone(URI theDoneUri);
    }
}
