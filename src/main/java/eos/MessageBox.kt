/*
 * Closed set of entries for the dashboard's message list. MessageBoxAdapter matches on the
 * subclass to choose each box's state, text and buttons.
 */
package eos

import app.core.DashboardIssue
import app.core.ProtectionCheckType
import app.core.StateType

/** A box in the dashboard's message list. */
sealed class MessageBox {
    data class VersionCheck(val event: DashboardIssue) : MessageBox()

    data class Problem(
        val type: ProtectionCheckType,
        val state: StateType,
        val details: Map<ProtectionCheckType, String>,
    ) : MessageBox()

    /**
     * CheckedIn carries no data, so any two CheckedIn entries are equal when diffed.
     */
    object CheckedIn : MessageBox()

    data class Warning(val message: String) : MessageBox()

    data class Info(val message: String) : MessageBox()
}
