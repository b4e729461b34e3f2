/*
 * Message kinds, each with a severity, a text and a persistent flag, and both subtypes implement
 * the empty WithAction marker. Notice keeps the values it is given. Retryable is always ERROR and
 * never persistent, takes its text from its string resource, and has PRICE_REQUEST as its default
 * target.
 */
package app.core

import androidx.annotation.StringRes

sealed class MessageType {
    abstract val level: Severity
    abstract val text: Spannable2
    abstract val persistent: Boolean

    interface WithAction

    data class Notice(
        override val level: Severity,
        override val text: Spannable2,
        val title: Spannable2?,
        override val persistent: Boolean,
    ) : MessageType(), WithAction

    data class Retryable(
        @StringRes val messageRes: Int,
        val target: RetryTarget = RetryTarget.PRICE_REQUEST,
    ) : MessageType(), WithAction {
        override val level: Severity
            get() = Severity.ERROR
        override val text: Spannable2
            get() = ResourceText(messageRes)
        override val persistent: Boolean
            get() = false
    }
}
