/*
 * Draws one ticket as a top bar with a close button, the title and an icon button per top-bar
 * action, above a vertically scrolling stack holding one web view per HTML string in pageContent.
 * The screen keeps no state besides the scroll position and reports clicks through its callbacks:
 * close, ticketAction with the action id, and toggleScreenBrightness for the ticket area.
 */
package app.core

import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewTicketScreen(
    ticket: WebViewTicketUi,
    modifier: Modifier = Modifier,
    toggleScreenBrightness: () -> Unit,
    close: () -> Unit,
    ticketAction: (action: String) -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = close) {
                Icon(
                    painter = painterResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.drawable.eos_ui_ic_close),
                    contentDescription = null
                )
            }
            // A null topBar gives an empty title; weight 1 lets the title fill the row's free
            // width, which pushes the action buttons to the end of the row.
            Text(text = ticket.topBar?.title.orEmpty(), modifier = Modifier.weight(1f))
            ticket.topBar?.actions?.forEach { item ->
                IconButton(onClick = { ticketAction(item.id) }) {
                    Icon(painter = painterResource(item.icon), contentDescription = stringResource(item.label))
                }
            }
        }
        // Takes all the height left under the top bar.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clickable(onClick = toggleScreenBrightness)
        ) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // JavaScript is set from needsJavaScript only when each WebView is created; update
                // loads the page as UTF-8 HTML without a base URL.
                ticket.pageContent.forEach { page ->
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply { settings.javaScriptEnabled = ticket.needsJavaScript }
                        },
                        update = { it.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
