/*
 * Menu callbacks for a consent web view screen. onCreateMenu inflates the consent menu, removes
 * the info item, and keeps the share and print items only when the host's arguments hold
 * print=true. onMenuItemSelected shares the redirect_url through a chooser, or prints the web view
 * as an A4 job once the host's web view client reports the page as loaded. Any other item returns
 * false.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

class ConsentMenuProvider implements MenuCallbacks {
    public final WebViewFragment2 host;

    public ConsentMenuProvider(final WebViewFragment2 owner) {
        super();
        this.host = owner;
    }

    @Override
    public final void onCreateMenu(final android.view.Menu menu, final android.view.MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.eos_ms_customer_consent, menu);
        menu.removeItem(R.id.tickeos_main_menu_info);
        // Both checks read the same print flag, so share and print are kept or removed together;
        // missing arguments count as false.
        if (!this.host.hasArguments() || !this.host.getArguments().getBoolean("print")) {
            menu.removeItem(R.id.action_customer_consent_share);
        }

        if (!this.host.hasArguments() || !this.host.getArguments().getBoolean("print")) {
            menu.removeItem(R.id.action_customer_consent_print);
        }
    }

    @Override
    public final boolean onMenuItemSelected(final android.view.MenuItem menuItem) {
        int id;
        id = menuItem.getItemId();
        if(id == R.id.action_customer_consent_share) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The subject is the app name plus the current page title. The text extra is null when
            // the arguments lack redirect_url.
            intent.putExtra("android.intent.extra.SUBJECT", this.host.getString(R.string.eos_ms_tickeos_app_name) + " " + this.host.webView.getTitle());
            intent.putExtra("android.intent.extra.TEXT", (this.host.hasArguments() && this.host.getArguments().containsKey("redirect_url") ? this.host.getArguments().getString("redirect_url") : (String) null));
            this.host.startActivity(Intent.createChooser(intent, "Share URL"));
            return true;
        }

        // Printing goes ahead only once the page has loaded; before that, the selection falls
        // through to the final return false.
        if(id == R.id.action_customer_consent_print && this.host.createWebViewClient().pageLoaded) {
            HtaccessWebViewClient payloadProcessor = this.host.createWebViewClient();
            WebView webView = this.host.webView;
            payloadProcessor.getClass();
            int logLevel = Logger2.level;
            Context context = payloadProcessor.context;
            PrintManager printManager = (PrintManager)context.getSystemService("print");
            String jobName = context.getString(R.string.eos_ms_tickeos_app_name) + " " + webView.getTitle();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            // The job uses A4 paper, a 600x600 dpi resolution labelled pdf, and zero minimum
            // margins.
            PrintAttributes printAttrs = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            printManager.print(jobName, printAdapter, printAttrs);
            return true;
        }

        // Items not handled above are reported as unhandled so other handlers can run.
        return false;
    }
}
