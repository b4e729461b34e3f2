/*
 * Applies the app's rules to page loads. It blocks navigation while offline, sends mailto links to
 * an email chooser, consumes tel links, sends PDF links through an embedded online viewer, answers
 * HTTP auth challenges from credentials stored in the database, and cancels SSL errors with a
 * dialog whose dismissal calls dismissWebViewFragment on the callback. mPageLoadComplete is
 * cleared by onPageStarted and set by onPageFinished, and BaseWebFragment reads it before it calls
 * createWebPrintJob. Main-frame load errors go to the listener set through setOnErrorListener.
 */
package de.rendavia.mticket.fragment.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.common.DeviceUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import app.core.ErrorReport;
import de.rendavia.mticket.model.manifest.SimpleHtaccessStorageEntry;
import de.rendavia.mticket.peer.LogMessagePeer;
import de.rendavia.mticket.peer.manifest.HtaccessStoragePeer;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.tracking.Tracking;

import eos.StringIds;
import eos.WebErrorListeners;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class EosWebViewClient extends WebViewClient implements WebErrorListeners.WebErrorListener {

    private static final String TAG = "EosWebViewClient";
    /**
     * Called when the SSL error dialog is dismissed.
     */
    private final DismissWebViewFragmentListener callback;
    private final Context mContext;
    /**
     * Starts false and is true from onPageFinished until the next onPageStarted.
     */
    private boolean mPageLoadComplete;
    /**
     * Null until setOnErrorListener is called, and errors are not forwarded while it is null.
     */
    private WebErrorListeners.WebErrorListener listenerFragment;
    /**
     * Set after the first SSL dialog and never reset, so one client instance shows at most one
     * such dialog.
     */
    private boolean sslErrorHandled = false;

    public EosWebViewClient(final Context context,
                            final DismissWebViewFragmentListener callback) {
        super();
        mContext = context;
        this.callback = callback;
    }

    private void createEmail(String data) {
        // Parses ";"-separated key=value pairs and reads only receiver and subject. Unknown keys
        // and parts without "=" are skipped. Splitting on the first "=" only keeps a "=" inside a
        // value, so "subject=a=b" gives the subject "a=b".
        String[] parts = data.split(";");
        String receiver = "";
        String subject = "";

        for (String part : parts) {
            String[] var = part.split("=", 2);
            if (var.length == 2) {
                if (var[0].equals("receiver")) {
                    receiver = var[1];
                } else if (var[0].equals("subject")) {
                    subject = var[1];
                }
            }
        }

        // A missing key leaves an empty string, so the intent always carries a one-element
        // recipient array.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiver});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        mContext.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    private String getErrorMessageFromError(SslError error) {
        final int errorId = error.getPrimaryError();
        // SSL_DATE_INVALID, SSL_INVALID and any unlisted id share the generic message, which
        // includes the numeric id.
        switch (errorId) {
            case SslError.SSL_IDMISMATCH:
                return mContext.getString(StringIds.eos_ms_ssl_error_msg_id_mismatch);
            case SslError.SSL_EXPIRED:
                return mContext.getString(StringIds.eos_ms_ssl_error_msg_expired);
            case SslError.SSL_NOTYETVALID:
                return mContext.getString(StringIds.eos_ms_ssl_error_msg_not_yet_valid);
            case SslError.SSL_UNTRUSTED:
                return mContext.getString(StringIds.eos_ms_ssl_error_msg_untrusted);
            case SslError.SSL_DATE_INVALID:
            case SslError.SSL_INVALID:
            default:
                return mContext.getString(StringIds.eos_ms_ssl_error_msg_unknown, String.valueOf(errorId));
        }
    }

    private void showCertDialog(SslError error) {
        final AlertDialog.Builder certDialogBuilder = new AlertDialog.Builder(mContext);
        final String message = mContext.getString(StringIds.eos_ms_ssl_error_msg_pre)
                + "\n" + getErrorMessageFromError(error);

        // The single button has no handler of its own. Closing the dialog in any way triggers the
        // dismiss listener, which calls the callback.
        certDialogBuilder
                .setTitle(StringIds.eos_ms_ssl_error_title)
                .setMessage(message)
                .setPositiveButton(StringIds.eos_ms_ssl_error_btn_negative, null)
                .setOnDismissListener(dialog -> callback.dismissWebViewFragment())
                .show();
        Tracking.getTracker().trackErrorEvent("global", message);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        final String url = request.getUrl().toString();

        // While offline every navigation is consumed, so the WebView stays on the current page.
        if (!DeviceUtils.isConnectedToInternet(mContext)) {
            return true;
        }

        if (url.startsWith("mailto:")) {
            // MailTo separates the address from query parameters such as the subject.
            final MailTo mailTo = MailTo.parse(url);
            final String to = mailTo.getTo();
            final String subject = mailTo.getSubject();
            // Rebuilds the key=value string that createEmail parses, with null parts turned into
            // empty strings.
            createEmail("receiver=" + (to != null ? to : "") + ";subject="
                    + (subject != null ? subject : "") + ";");
            return true;
        } else if (url.startsWith("tel:")) {
            // return true to prevent loading this link
            return true;
        }

        // Any URL that ends in "pdf", even without a dot, is loaded through the online viewer with
        // the original URL percent-encoded as a parameter. URLs that already contain the viewer's
        // host are excluded, so the rewritten load is not rewritten again.
        if (url.endsWith("pdf") && !url.contains("docs.google.com")) {
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
            return true;
        }

        // Returning false lets the WebView load every other URL itself.
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap icon) {
        final CookieManager cm = CookieManager.getInstance();
        final String cookies = cm.getCookie(url);
        // Cleared on each new load, so printing is refused until the load finishes.
        mPageLoadComplete = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mPageLoadComplete = true;
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host,
                                          final String realm) {
        try {
            // http auth with username and password stored in database
            final URI uri = new URI("my://" + host);
            HtaccessStoragePeer peer = new HtaccessStoragePeer(
                    mContext, DatabaseProvider.getInstance(mContext));

            final List<SimpleHtaccessStorageEntry> htaccessStorageEntries =
                    peer.getHtaccessStorageEntries(uri.getHost(), realm);

            // When several entries match, only the first one is used.
            if (htaccessStorageEntries.size() >= 1) {
                final SimpleHtaccessStorageEntry htaccessEntry = htaccessStorageEntries.get(0);
                handler.proceed(htaccessEntry.getUsername(), htaccessEntry.getPassword());
            } else {
                // When no entry matches, the miss is logged, stored as a warning in the database,
                // and the challenge is cancelled.
                final String message = "Found no HtaccessStorageEntries for host " + host
                        + " with realm \"" + realm + "\"";
                LogCat.w(TAG,
                        "onReceivedHttpAuthRequest: No HtaccesStorageEntry found for host " + host
                                + " with realm \"" + realm + "\"");
                // save a log message in database

                final ErrorReport logMessage = new ErrorReport(
                        ErrorReport.Level2.LEVEL_WARNING, "Found no HtaccessStorageEntries",
                        mContext);
                logMessage.setMessage(message);

                new LogMessagePeer(DatabaseProvider.getInstance(mContext)).save(logMessage);

                handler.cancel();
            }
        } catch (URISyntaxException e) {
            LogCat.e(TAG,
                    "onReceivedHttpAuthRequest: URISyntaxException" + e.getMessage());
            handler.cancel();
        }
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load, whether or not a dialog is shown.
        handler.cancel();
        // ensure that only one dialog window is opened
        if (!sslErrorHandled) {
            showCertDialog(error);
            sslErrorHandled = true;
        }
    }

    /**
     * Package-private. The job is named after the app and the page title and is printed on A4 at
     * 600 by 600 dpi with no minimum margins.
     */
    void createWebPrintJob(WebView webview) {
        LogCat.i(TAG, "createWebPrintJob");
        PrintManager printManager = (PrintManager) mContext.getSystemService(Context.PRINT_SERVICE);

        String printJobName = mContext.getString(StringIds.eos_ms_tickeos_app_name) + " " + webview.getTitle();

        printManager.print(printJobName,
                webview.createPrintDocumentAdapter(printJobName),
                new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build());
    }

    public boolean isPageLoadComplete() {
        return this.mPageLoadComplete;
    }

    public void setOnErrorListener(final WebErrorListeners.WebErrorListener listener) {
        listenerFragment = listener;
    }

    @Override
    public void onErrorOccurred(HttpResponseStatus status) {

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Only main-frame errors are forwarded, so failing subresources do not reach the listener.
        // Loading stops before the listener receives the platform error code wrapped in an
        // HttpResponseStatus.
        if (listenerFragment != null && webResourceRequest.isForMainFrame()) {
            view.stopLoading();
            listenerFragment.onErrorOccurred(new HttpResponseStatus(webResourceError.getErrorCode()));
        }
    }

}
