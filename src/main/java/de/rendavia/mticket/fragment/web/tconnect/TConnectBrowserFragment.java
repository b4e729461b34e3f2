/*
 * Shows a server's authorization page in a web view and turns the server's reply into an activity
 * result. The constructor stores the server in the fragment arguments, and onCreate restores it,
 * so mServer is set before the web view client or any callback uses it. A
 * BrowserInteractionWebViewClient watches for the done and registration-done URIs and reports back
 * through the listener methods. On done, the request code is read from the URI and exchanged
 * through TConnectHandler; only a successful exchange delivers the result Intent and closes the
 * fragment.
 */
package de.rendavia.mticket.fragment.web.tconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebViewClient;

import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.login.connect.TConnectHandler;
import de.rendavia.mticket.fragment.web.BaseWebFragment;
import de.rendavia.mticket.fragment.web.interaction.BrowserInteractionWebViewClient;
import de.rendavia.mticket.model.tconnect.TConnectAuthResponse;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.peer.tconnect.TConnectServerPeer;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestResultCallback;

import eos.StringHelper;

import java.net.URI;
import java.util.List;
import java.util.Objects;

/**
 * Web fragment that runs the TConnect authorization of a {@link TConnectServer} and delivers its result.
 */
public class TConnectBrowserFragment extends BaseWebFragment
        implements BrowserInteractionWebViewClient.OnBrowserInteractionFinishedListener {

    /**
     * Argument key under which the serialized server travels from the constructor to onCreate.
     */
    private static final String KEY_SERVER = StringHelper.concatClassName(TConnectBrowserFragment.class, ".SERVER");

    /**
     * Extra of the result {@link Intent} holding the ID of the
     * {@link de.rendavia.mticket.model.tconnect.TConnectServer}.
     */
    public static final String KEY_SERVER_ID = StringHelper.concatClassName(TConnectBrowserFragment.class, ".SERVER_ID");

    /**
     * Extra of the result {@link Intent} holding the request code returned by the
     * {@link de.rendavia.mticket.model.tconnect.TConnectServer}.
     */
    public static final String KEY_REQUEST_CODE = StringHelper.concatClassName(TConnectBrowserFragment.class, ".REQUEST_CODE");

    /**
     * Extra of the result {@link Intent} holding the error code from the
     * {@link de.rendavia.mticket.model.tconnect.TConnectServer}.
     */
    public static final String KEY_ERROR = StringHelper.concatClassName(TConnectBrowserFragment.class, ".ERROR");

    /**
     * Extra of the result {@link Intent} holding the error message from the
     * {@link de.rendavia.mticket.model.tconnect.TConnectServer}.
     */
    public static final String KEY_ERROR_MESSAGE = StringHelper.concatClassName(TConnectBrowserFragment.class, ".ERROR_MESSAGE");

    /**
     * {@link String} representing the tag of this {@link TConnectBrowserFragment} implementation.
     */
    public static final String TAG = "TConnectBrowserFragment";

    /**
     * Null until onCreate reads it from the arguments; getWebViewClient and the interaction
     * callbacks dereference it.
     */
    private TConnectServer mServer;

    /**
     * Built on first request and reused afterwards, so every caller gets the same client with the
     * same done URIs.
     */
    private BrowserInteractionWebViewClient mWebViewClient;

    /**
     * Public no-argument constructor, which the platform uses when it re-creates a fragment; the
     * server then comes from the saved arguments.
     */
    public TConnectBrowserFragment() {
    }

    /**
     * Creates a fragment that opens the authorization URI of the given server.
     *
     * @param theServer {@link TConnectServer} which will be accessed
     * @param theTitle  {@link String} passed on to the base fragment
     */
    public TConnectBrowserFragment(final TConnectServer theServer,
                                   final String theTitle) {
        // The base fragment is given the server's auth URI to load, so theServer must not be null.
        super(theServer.getAuthUri(), theTitle);
        // Kept in the arguments rather than only in a field so the server survives re-creation and
        // is read back in onCreate.
        initArguments().putSerializable(KEY_SERVER, theServer);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    /**
     * With an empty back stack the hosting activity is finished, but only while this fragment is
     * visible; requireNonNull throws if the fragment is no longer attached. Otherwise only the top
     * back-stack entry is popped.
     */
    public void closeOrGoBack() {
        if (getEosFragmentManager().getBackStackEntryCount() == 0) {
            if (isVisible()) {
                Objects.requireNonNull(getActivity()).finish();
            }
        } else {
            getEosFragmentManager().popBackStack();
        }
    }

    @Override
    protected WebViewClient getWebViewClient() {
        // Requires onCreate to have run, since the done and registration-done URIs come from
        // mServer. The final lambda pops the back stack.
        if (mWebViewClient == null) {
            mWebViewClient = new BrowserInteractionWebViewClient(
                    getActivity(),
                    mServer.getDoneUri(),
                    null,
                    mServer.getRegistrationDoneUri(),
                    this,
                    () -> getEosFragmentManager().popBackStack());
            // Errors from the client are reported to this fragment as well.
            mWebViewClient.setOnErrorListener(this);
        }

        return mWebViewClient;
    }

    @Override
    protected void goBack() {
        final TConnectServerPeer server = new TConnectServerPeer(getContext());
        // The server list is read before leaving; its size decides whether the extra pop below
        // happens.
        final List<TConnectServer> servers = server.queryAll(null, true, null);

        popBackStackOrFinishActivity();

        // Example: a backend with neither native login nor anonymous purchase and exactly one
        // stored server gets two pops, the first from popBackStackOrFinishActivity and the second
        // here; with two servers only the first happens.
        if (!BackendManager.getActiveBackend().hasFeatureNativeLogin() &&
                !BackendManager.getActiveBackend().hasFeatureAnonymousPurchase() &&
                servers.size() == 1) {
            getEosFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so goBack alone decides the navigation.
        goBack();
        return true;
    }

    @Override
    public void onBrowserInteractionCanceled(final URI theDoneUri) {
        // A canceled interaction leaves without delivering any result.
        popBackStackOrFinishActivity();
    }

    @Override
    public void onBrowserInteractionDone(final URI theDoneUri) {
        // Converted to an Android Uri for its query parsing. Example: if getRequestCodeParam()
        // returns "code", a done URI ending in "?code=abc" yields "abc".
        final Uri uri = Uri.parse(theDoneUri.toString());
        final String requestCode = uri.getQueryParameter(mServer.getRequestCodeParam());
        // Without a request code nothing can be authorized, so the fragment closes and delivers no
        // result.
        if (requestCode == null) {
            LogCat.w(TAG, "onBrowserInteractionDone: requestCodeParam \"" +
                    mServer.getRequestCodeParam() + "\" not found in doneUri=" + theDoneUri);
            closeOrGoBack();
            return;
        }

        final Intent data = new Intent();
        data.putExtra(KEY_SERVER_ID, mServer.getId());
        data.putExtra(KEY_REQUEST_CODE, requestCode);

        // Error extras are added only when the server names the parameter; the stored value is
        // null when that parameter is absent from the URI.
        final String errorParam = mServer.getRequestErrorParameter();
        if (errorParam != null) {
            data.putExtra(KEY_ERROR, uri.getQueryParameter(errorParam));
        }

        final String errorDescParam = mServer.getRequestErrorDescriptionParameter();
        if (errorDescParam != null) {
            data.putExtra(KEY_ERROR_MESSAGE, uri.getQueryParameter(errorDescParam));
        }

        final TConnectHandler handler = new TConnectHandler();
        // The result Intent is held until this asynchronous request finishes; it is delivered only
        // from onSuccess.
        handler.executeTConnectAuthorizeRequest(mServer.getId(), requestCode, getContext(), new RequestResultCallback<TConnectAuthResponse>() {

            @Override
            public void onSuccess(final TConnectAuthResponse theResult) {
                // Result is delivered before closing, while the fragment is still attached.
                TConnectBrowserFragment.this.deliverResult(Activity.RESULT_OK, data);
                TConnectBrowserFragment.this.closeOrGoBack();
            }

            @Override
            public void onError(final HttpResponseStatus theStatus) {
                // On failure the fragment stays open; the dialog is shown only while a context is
                // still available, because the callback may arrive after detaching.
                if (TConnectBrowserFragment.this.getContext() != null) {
                    CustomErrorDialog.build(TConnectBrowserFragment.this.getContext(),
                            theStatus.getException().getMessage()).show();
                }
            }

        });
    }

    @Override
    public void onBrowserInteractionRegistrationDone(final URI theDoneUri) {
        // Registration completion only pops the back stack and delivers no result.
        getEosFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(final Bundle theSavedInstanceState) {
        super.onCreate(theSavedInstanceState);

        // Restores the server stored by the constructor; this must happen before the web view
        // client is created.
        mServer = (TConnectServer) getArguments().getSerializable(KEY_SERVER);
    }

}
