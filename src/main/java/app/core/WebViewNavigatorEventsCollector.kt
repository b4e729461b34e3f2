/*
 * Replays navigation events from a WebViewNavigator onto a WebView, turning each event type into
 * the matching WebView load call with the event's fields.
 */
package app.core

import android.webkit.WebView

internal class WebViewNavigatorEventsCollector(
    val navigator: WebViewNavigator,
    val webView: WebView
) {
    suspend fun collectEvents() {
        // collect suspends until the events flow ends or the caller is cancelled, so this call
        // needs its own coroutine.
        navigator.events.collect {
            when (it) {
                is WebViewNavigator.Event.LoadStringBaseUrl -> {
                    webView.loadDataWithBaseURL(
                        it.url,
                        it.data,
                        it.mimeType,
                        it.encoding,
                        it.historyUrl
                    )
                }

                is WebViewNavigator.Event.LoadUrl -> {
                    webView.loadUrl(it.url, it.additionalHttpHeaders)
                }
            }
        }
    }
}
