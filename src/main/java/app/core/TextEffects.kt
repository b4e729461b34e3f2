/*
 * Two sealed text-style options, each either a none object or a value: line height held as a
 * Duration, and a shadow with colour and blur radius.
 */
package app.core

import kotlin.time.Duration

object TextEffects {
    sealed interface TextLineHeight {
        object TextLineHeightNone : TextLineHeight
        data class TextLineHeightFixed(val duration: Duration) : TextLineHeight
    }

    sealed interface TextShadow {
        object TextShadowNone : TextShadow
        data class TextShadowValue(val color: Long, val blurRadius: Int) : TextShadow
    }
}
