/*
 * Defers a view-model action on a context into one suspending call.
 */
package app.core

import android.content.Context

class NativeTicketPreviewJob(
    val vm: TicketViewModel,
    val ctx: Context,
    val action: String
) {
    suspend fun perform() {
        vm.performAction(ctx, action)
    }
}
