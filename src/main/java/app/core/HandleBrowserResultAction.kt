/*
 * Hands the stored uri to the view model's browser result handler when invoked.
 */
package app.core

import android.net.Uri

class HandleBrowserResultAction(
    private val viewModel: AuthViewModel,
    private val uri: Uri
) {

    suspend fun invokeSuspend() {
        viewModel.browserResultHandler.handle(uri)
    }
}
