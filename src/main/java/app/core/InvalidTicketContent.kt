/*
 * Full-screen Compose content for an invalid ticket. It shows a close button in the top-left
 * corner and one centred line of message text from string resources. Tapping the button calls
 * close, and the composable keeps no state of its own.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

@Composable
fun InvalidTicketContent(close: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Aligned inside the Box, the button overlays the Column rather than pushing the text
        // down. The 4 dp padding lies outside the button's touch area.
        IconButton(onClick = close, modifier = Modifier.align(Alignment.TopStart).padding(4.dp)) {
            // With contentDescription null, accessibility services announce no label for the icon.
            Icon(painter = painterResource(R.drawable.eos_ui_ic_close), contentDescription = null)
        }
        // The 24 dp padding keeps long text off the screen edges, and TextAlign.Center centres
        // each wrapped line, not just the block.
        Column(
            modifier = Modifier.align(Alignment.Center).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.eos_mob_ticket__ticket_invalid_text),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
