/*
 * A piece of text with the InfoStyle it is shown in.
 */
package app.core

data class InfoItem(
    @JvmField val style: InfoStyle,
    @JvmField val text: String,
)
