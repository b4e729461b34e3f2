/*
 * A piece of text paired with its InfoTextType.
 */
package app.core

data class InfoText(
    val type: InfoTextType,
    val text: String,
)
