/*
 * Processes a URI passed to open against the view model's current server. If there is no server,
 * or the server's request-code query parameter is missing from the URI, it posts a one-shot error
 * MessageEvent to errorEvents. Otherwise it puts the server id, the request code and any
 * configured error and error-description parameters into an Intent, then launches LoginFinishBlock
 * in the view model's coroutine scope.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.net.URI;
import androidx.lifecycle.ViewModelKt;

public final class LoginDoneUriHandler implements ExternalLinkHandler {

    /**
     * Holds the fragment; the view model is fetched from it on every open call.
     */
    public final TConnectBrowserFragment viewModel;

    public LoginDoneUriHandler(TConnectBrowserFragment fragment) {
        this.viewModel = fragment;
    }

    @Override
    public final void open(URI uri) {
        TConnectBrowserFragment fragment = this.viewModel;
        TConnectBrowserViewModel browserViewModel = fragment.getViewModel();
        TConnectBrowserViewModel.TConnectServerWithSecurity serverWithSecurity = browserViewModel.serverWithSecurity.state.getValue();
        TConnectServer cfg = serverWithSecurity.server;
        if (cfg == null) {
            // Here the error text comes from a string resource, whereas a missing parameter below
            // produces a literal message naming that parameter and the URI.
            TConnectBrowserViewModel.ViewEvent.MessageEvent event = new TConnectBrowserViewModel.ViewEvent.MessageEvent(new ResourceText(R.string.eos_ms_error_no_login_method_available));
            browserViewModel.errorEvents.setValue(new ConsumableEvent<>(event));
        } else {
            // The java.net.URI goes through its string form into an Android Uri so that query
            // parameters can be read by name.
            Uri parsedUri = Uri.parse(uri.toString());
            String requestCodeParam = parsedUri.getQueryParameter(cfg.getRequestCodeParameter());
            if (requestCodeParam == null) {
                String message = "requestCodeParam " + cfg.getRequestCodeParameter() + " not found in doneUri= " + uri;
                LiteralText text = new LiteralText(message);
                TConnectBrowserViewModel.ViewEvent.MessageEvent event = new TConnectBrowserViewModel.ViewEvent.MessageEvent(text);
                browserViewModel.errorEvents.setValue(new ConsumableEvent<>(event));
            } else {
                Intent intent = new Intent();

                intent.putExtra(TConnectBrowserFragment.SERVER_ID_KEY, cfg.getId());
                intent.putExtra(TConnectBrowserFragment.REQUEST_CODE_KEY, requestCodeParam);
                String requestErrorParameter = cfg.getRequestErrorParameter();
                if (requestErrorParameter != null) {
                    String errorValue = parsedUri.getQueryParameter(requestErrorParameter);
                    // When the configured parameter is absent from the URI, getQueryParameter
                    // returns null and that null is stored under ERROR_KEY.
                    intent.putExtra(TConnectBrowserFragment.ERROR_KEY, errorValue);
                }

                String requestErrorDescriptionParameter = cfg.getRequestErrorDescriptionParameter();
                if (requestErrorDescriptionParameter != null) {
                    String errorMessageValue = parsedUri.getQueryParameter(requestErrorDescriptionParameter);
                    intent.putExtra(TConnectBrowserFragment.ERROR_MESSAGE_KEY, errorMessageValue);
                }

                // The coroutine runs in viewModelScope with the default start. The work therefore
                // outlives this call and is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(browserViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginFinishBlock(browserViewModel, cfg, requestCodeParam, serverWithSecurity, intent, null));
            }
        }
    }
}
