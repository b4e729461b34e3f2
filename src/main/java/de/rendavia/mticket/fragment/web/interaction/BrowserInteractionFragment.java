package de.rendavia.mticket.fragment.web.interaction;

import android.app.Activity;
import android.os.Bundle;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.BackendConfig;
import app.core.BackendRegistry;
import app.core.HtaccessWebViewClient;
import app.core.ActionDispatcher2;
import app.core.Logger2;
import app.core.ServiceLocator;
import app.core.TrackerRegistry;
import app.core.WebViewFragment2;

import java.net.MalformedURLException;
import java.net.URI;

/**
 * A fragment which loads an URL in a web view. The fragment listens to certain "final" URLs
 * (done/cancel) to determine the navigation outcome (completed successfully, aborted by user).
 */
public class BrowserInteractionFragment extends WebViewFragment2 implements
  InteractionWebViewClient.InteractionListener {

  public static final int requestCode = 0;
  public String pendingUrl = "";

  public boolean authRequired = true;

  public InteractionWebViewClient webViewClient;

  public BrowserInteractionFragment() {}

  /**
   * Creates a new web interaction fragment.
   * @param url the URL which is loaded immediately after the fragment is initialized.
   * @param doneUrl the URL whose root may be loaded within the same web view to complete the
   *                user's interaction.
   * @param cancelUrl the URL whose root may be loaded within the same web view to cancel the
   *                  user's interaction.
   * @param title the title of the page.
   * @param authRequired if true, user credentials will be send, false else
   */
  public BrowserInteractionFragment(String url, String doneUrl, String cancelUrl, String title,
                                    boolean authRequired) {
    // The url goes to the superclass before the checks run. url and doneUrl must be non-null;
    // cancelUrl may be null.
    super(url, title, false, false);
    if (url == null) {
      throw new NullPointerException("url");
    }
    if (doneUrl == null) {
      throw new NullPointerException("doneUrl");
    }
    // Values live in the arguments bundle, so they survive recreation through the no-arg
    // constructor.
    ensureArguments().putString("done_url", doneUrl);
    ensureArguments().putString("cancel_url", cancelUrl);
    ensureArguments().putBoolean("auth_required", authRequired);
  }

  @Override
  public final void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // Defaults to true when absent, matching the field's initial value.
    authRequired = getArguments().getBoolean("auth_required", true);
  }

  @Override
  public final void onPause() {
    if (webViewClient != null) {
      // Marks the client as handled, so page callbacks arriving after pause fire no listener.
      webViewClient.handled = true;
    }

    super.onPause();
  }

  @Override
  public final HtaccessWebViewClient createWebViewClient() {
    // The client is built once and reused. registration_done_url is read here but not written by
    // this class's constructor.
    if (webViewClient == null) {
      String doneUrl = getArguments().getString("done_url");
      String cancelUrl = getArguments().getString("cancel_url");
      String registrationDoneUrl = getArguments().getString("registration_done_url");
      webViewClient = new InteractionWebViewClient(
        requireActivity(),
        doneUrl,
        cancelUrl,
        registrationDoneUrl,
        this,
        new ActionDispatcher2(7, this));
      // Gives the client a back reference to this fragment.
      webViewClient.listener = this;
    }
    return webViewClient;
  }

  /**
   * Tracks the completed registration.
   *
   * @param username the username which was registered
   */
  public final void trackRegistrationDone(final String username) {
    // track event
    ServiceLocator.get(mActivity).getTracking().trackEvent(username);

    // track the done button
    TrackerRegistry.getTracker().trackEvent(
        getString(R.string.eos_ms_tickeos_tracking_browser_register_button_done));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Tracks the screen only after pendingUrl has been set to a non-empty value.
    if (!pendingUrl.equals("")) {
      TrackerRegistry.getTracker().trackScreen((Activity) getActivity(), pendingUrl);
    }
  }

  // InteractionListener implementation

  @Override
  public final void onRegistrationUrlReached() {
    // Closes through the router, unlike the done path, which navigates back.
    mActivity.getFragmentNavigator().popTopFragmentIfNeeded();
    deliverResult(Activity.RESULT_OK, null);
  }

  @Override
  public final void onDoneUrlReached(URI uri) {
    try {
      final BackendConfig config = BackendRegistry.getCurrentBackend();
      // The username lookup runs only when the backend has a registration URL. The URI must also
      // start with that URL's protocol and host plus the registration done path.
      if(config.hasRegistrationUrl()) {
        // check if URI from WebView starts with the registration done url
        if (uri.toString().startsWith(RegistrationDoneUrlParser
            .resolveBaseUrl(config.getRegistrationUrl(), config.getRegistrationDoneUrl()))) {
          // The parser checks the path again and throws if it differs.
          RegistrationDoneUrlParser parser = new RegistrationDoneUrlParser(uri.toString());

          // get username
          final String registeredUser = parser.getUsername();

          if ("".equals(registeredUser)) {
            uri.toString();
          }

          // Tracking runs even when the username decoded to an empty string.
          trackRegistrationDone(registeredUser);
        }
      }
    } catch (MalformedURLException
        | RegistrationDoneUrlParser.UnknownRegistrationDoneUrlException
        | RegistrationDoneUrlParser.UsernameNotFoundInUrlException e) {
      // Parse failures are only logged.
      Logger2.error("BrowserInteractionFragment", e);
    }
    // Navigating back and reporting RESULT_OK happen whether or not registration parsing
    // succeeded.
    navigateBack();
    deliverResult(Activity.RESULT_OK, null);
  }

  @Override
  public final boolean requiresAuthentication() {
    return authRequired;
  }
}
