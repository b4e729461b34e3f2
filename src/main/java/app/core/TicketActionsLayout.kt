/*
 * Lays out screen content above an optional row of action icons. The content Box takes the height
 * left after the row, and each ToolbarItem becomes an equally wide IconButton that reports the
 * item's id through ticketAction. With an empty list the row is left out and the content fills the
 * whole column.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun TicketActionsLayout(
    actions: List<ToolbarItem>,
    ticketAction: (action: String) -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            content()
        }
        if (actions.isNotEmpty()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                actions.forEach { item ->
                    IconButton(onClick = { ticketAction(item.id) }, modifier = Modifier.weight(1f)) {
                        // item.icon must be a resource painterResource can load, and item.label a
                        // string resource used as the accessibility text.
                        Icon(painter = painterResource(item.icon), contentDescription = stringResource(item.label))
                    }
                }
            }
        }
    }
}
