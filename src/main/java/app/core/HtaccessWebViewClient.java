/*
 * WebViewClient for an embedded page. It reports page start and finish to a loading listener,
 * turns main-frame load errors into HttpResponseStatus events, answers HTTP authentication
 * challenges from stored credentials and refuses every SSL error. An auth challenge takes two
 * steps: the handler, host and realm are kept in fields, a HtaccessManifestWrapper is asked for
 * entries matching host and realm, and accept later proceeds or cancels on the kept handler.
 * Mailto links open a mail chooser, tel links are swallowed, PDF links are routed through the
 * Google Docs viewer, and nothing loads while offline.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.common.DeviceUtils;
import de.rendavia.mticket.fragment.web.DismissWebViewFragmentListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class HtaccessWebViewClient extends WebViewClient implements ListConsumer, Callbacks3.EventListener {
    /**
     * Holds the pending challenge from the latest auth request until accept completes it. A new
     * request arriving before accept runs replaces it.
     */
    public HttpAuthHandler authHandler;
    public final Context context;
    public Callbacks3.EventListener listener;
    public Callbacks3.Listener loadingListener;
    public final DismissWebViewFragmentListener settings;
    /**
     * Limits the SSL dialog to once per client instance; later SSL errors are still cancelled,
     * only without a dialog.
     */
    public boolean sslErrorShown = false;
    public String host;
    public String realm;
    public boolean pageLoaded;

    public HtaccessWebViewClient(Context context, DismissWebViewFragmentListener settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        CookieManager.getInstance().getCookie(url);
        this.pageLoaded = false;
        if (this.loadingListener != null) {
            this.loadingListener.onBegin();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.pageLoaded = true;
        if (this.loadingListener != null) {
            this.loadingListener.onEnd();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures are reported, so failing images or scripts leave the page
        // loading. The load is stopped first so the listener sees a halted page.
        if (this.listener != null && request.isForMainFrame()) {
            view.stopLoading();
            this.listener.onError(new HttpResponseStatus(error.getErrorCode()));
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        this.authHandler = handler;
        this.host = host;
        this.realm = realm;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        HtaccessManifestWrapper ksm = new HtaccessManifestWrapper();
        // Injection fills the wrapper before the lookup, and the lookup reports its matches back
        // to this client as a ListConsumer.
        ServiceLocator.get(context).injectHtaccessManifestWrapper(ksm);
        ksm.getAllWithMatchingHostAndRealm(this, this.host, this.realm);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler is cancelled before anything else, so the page never loads over a failed
        // certificate, whether or not a dialog is shown.
        handler.cancel();
        if (!sslErrorShown) {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.context);
            StringBuilder msg = new StringBuilder()
                    .append(this.context.getString(R.string.eos_ms_ssl_error_msg_pre)).append("\n");
            int errorCode = error.getPrimaryError();
            switch (errorCode) {
                case SslError.SSL_NOTYETVALID:
                    msg.append(this.context.getString(R.string.eos_ms_ssl_error_msg_not_yet_valid));
                    break;
                case SslError.SSL_EXPIRED:
                    msg.append(this.context.getString(R.string.eos_ms_ssl_error_msg_expired));
                    break;
                case SslError.SSL_IDMISMATCH:
                    msg.append(this.context.getString(R.string.eos_ms_ssl_error_msg_id_mismatch));
                    break;
                case SslError.SSL_UNTRUSTED:
                    msg.append(this.context.getString(R.string.eos_ms_ssl_error_msg_untrusted));
                    break;
                default:
                    msg.append(this.context.getString(R.string.eos_ms_ssl_error_msg_unknown, String.valueOf(errorCode)));
                    break;
            }
            final String str = msg.toString();
            dialogBuilder.setTitle(R.string.eos_ms_ssl_error_title);
            dialogBuilder.setMessage(str);
            dialogBuilder.setNegativeButton(R.string.eos_ms_ssl_error_btn_negative, null);
            // Dismissing the dialog also closes the web view fragment, since the page cannot be
            // loaded anyway.
            dialogBuilder.setOnDismissListener(dialog -> this.settings.dismissWebViewFragment());
            dialogBuilder.show();
            Tracker tracker = TrackerRegistry.getTracker();
            tracker.trackEventWithDetail("global", str);
            sslErrorShown = true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        Context ctx = this.context;
        // Returning true while offline cancels every navigation.
        if (!DeviceUtils.isConnectedToInternet(ctx)) {
            return true;
        } else if (url.startsWith("mailto:")) {
            String receiver = "";
            String subject = "";
            // MailTo separates the address from query parameters such as the subject.
            final MailTo mailTo = MailTo.parse(url);
            // The parsed address and subject are rebuilt as receiver=...;subject=...; pairs and
            // split back apart. For a link with address A and subject Hi, receiver becomes A and
            // subject becomes Hi; a missing part stays an empty string.
            String[] pairs = ("receiver=" + (mailTo.getTo() != null ? mailTo.getTo() : "") + ";subject="
                    + (mailTo.getSubject() != null ? mailTo.getSubject() : "") + ";").split(";");
            for (String pair : pairs) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2) {
                    if (parts[0].equals("receiver")) {
                        receiver = parts[1];
                    } else if (parts[0].equals("subject")) {
                        subject = parts[1];
                    }
                }
            }
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.setType("text/plain");
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{receiver});
            emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
            ctx.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            return true;
        } else if (url.startsWith("tel:")) {
            // Phone links are consumed so the WebView does not try to load them, and no dialer is
            // opened.
            return true;
        } else if (url.endsWith("pdf") && !url.contains("docs.google.com")) {
            view.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
            return true;
        } else return false;
    }

    @Override
    public final void accept(final List<? extends HtaccessEntry> entries) {
        // Only the first matching entry is tried. With no entries, a warning naming the host and
        // realm is logged and the challenge is cancelled, so the WebView does not wait on it.
        if (entries.size() >= 1) {
            Credentials firstEntry = entries.get(0);
            authHandler.proceed(firstEntry.getUsername(), firstEntry.getPassword());
        } else {
            final String msg = "Found no HtaccessStorageEntries for host "
                    + this.host + " with realm \"" + this.realm + "\"";
            LogMessage error = new ErrorReport(ErrorReport.Level2.LEVEL_WARNING, "Found no HtaccessStorageEntries", this.context);
            error.setDetails(msg);
            LogSink logSink = new LogSink(this.context);
            logSink.report(error);
            authHandler.cancel();
        }
    }

    @Override
    public final void onError(final HttpResponseStatus err) {
    }
}
