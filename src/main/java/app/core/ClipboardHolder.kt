/*
 * Obtains the system clipboard service from the given context once, at construction, and keeps it.
 */
package app.core

import android.content.ClipboardManager
import android.content.Context

internal class ClipboardHolder(context: Context) : ClipboardAccess {
    private val clipboardManager: ClipboardManager = context
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
