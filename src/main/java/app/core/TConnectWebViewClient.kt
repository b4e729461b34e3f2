package app.core

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import de.rendavia.mticket.fragment.web.DismissWebViewFragmentListener
import java.net.URI

/**
 * Web view client of the TConnect pages: a page whose URI matches a key of [uriHandlers] (same
 * origin and path, query ignored) is not loaded but handed to that key's handler.
 */
class TConnectWebViewClient(context: Context, settings: DismissWebViewFragmentListener) : HtaccessWebViewClient(context, settings) {

    var uriHandlers: Map<URI, ExternalLinkHandler> = emptyMap()

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = UriHelper.normalizeUri(request.url.toString())
        val handler = uriHandlers.entries.firstOrNull { UriHelper.isSameOrigin(it.key, uri) }?.value
            ?: return super.shouldOverrideUrlLoading(view, request)
        view.stopLoading()
        handler.open(uri)
        return true
    }
}
