package de.rendavia.mticket.fragment.web.interaction;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import app.core.HtaccessWebViewClient;
import de.rendavia.mticket.fragment.web.DismissWebViewFragmentListener;
import app.core.UriHelper;

import java.net.URI;
import java.util.Objects;

/**
 * A web view client that notifies a listener when the user reaches certain URLs.
 */
public class InteractionWebViewClient extends HtaccessWebViewClient {

  public final InteractionListener listener2;

  public final URI doneUri;
  public final URI cancelUri;
  public final URI registrationDoneUri;

  /**
   * Whether a listener callback has been made yet.
   * If set, we ignore further callbacks.
   */
  public boolean handled = false;

  public InteractionWebViewClient(FragmentActivity appContext, String doneUrl, String cancelUrl,
                                  String registerDone, InteractionListener listener,
                                  final DismissWebViewFragmentListener adapter) {
    super(appContext, adapter);
    doneUri = UriHelper.normalizeUri(doneUrl);
    cancelUri = UriHelper.normalizeUri(cancelUrl);
    registrationDoneUri = UriHelper.normalizeUri(registerDone);
    listener2 = listener;
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {

    Objects.toString(doneUri);
    Objects.toString(cancelUri);
    Objects.toString(registrationDoneUri);

    final URI uri = UriHelper.normalizeUri(url);

    // Matches by origin, not the full URL. Checks run in the order done, cancel, registration, and
    // the first match wins.
    if (UriHelper.isSameOrigin(doneUri, uri)) {
      // Loading stops on every match, but only the first match across all three reaches the
      // listener.
      view.stopLoading();
      if (!handled) {
        handled = true;
        listener2.onDoneUrlReached(uri);
      }
    } else if (UriHelper.isSameOrigin(cancelUri, uri)) {
      view.stopLoading();
      if (!handled) {
        handled = true;
        listener2.onCancelUrlReached();
      }
    } else if (UriHelper.isSameOrigin(registrationDoneUri, uri)) {
      view.stopLoading();
      if (!handled) {
        handled = true;
        listener2.onRegistrationUrlReached();
      }
    } else {
      // Only URLs that match none of the three reach the default handling.
      super.onPageStarted(view, url, favicon);
    }
  }

  /**
   * Only done and cancel are intercepted here; the registration done URL is caught in
   * onPageStarted. Returning true keeps the WebView from loading a matched URL.
   */
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    final URI uri = UriHelper.normalizeUri(request.getUrl().toString());
    if (UriHelper.isSameOrigin(doneUri, uri)) {
      view.stopLoading();
      if (!handled) {
        handled = true;
        listener2.onDoneUrlReached(uri);
      }
      return true;
    } else if (UriHelper.isSameOrigin(cancelUri, uri)) {
      view.stopLoading();
      if (!handled) {
        handled = true;
        listener2.onCancelUrlReached();
      }
      return true;
    } else {
      return super.shouldOverrideUrlLoading(view, request);
    }
  }

  /** A listener that responds to actions done within a web view. */
  public interface InteractionListener {

    /**
     * Called if the URL matching registrationDoneURL was reached.
     */
    void onRegistrationUrlReached();

    /**
     * Called if the URL matching doneUrl was reached.
     *
     * @param uri The URI that matched {@code doneUrl}.
     */
    void onDoneUrlReached(URI uri);

    /**
     * Called if the URL matching cancelUrl was reached.
     */
    void onCancelUrlReached();

  }
}
