/*
 * Holds a glow colour and a draw padding, with equality, hash and text built from both fields.
 */
package app.core

class OverscrollConfiguration {
    val glowColor: Long = Colors.fromArgb(0xff666666)
    val drawPadding: PaddingInsets = androidx.compose.foundation.layout.e.a()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfiguration
        // Colours are packed in a Long and compared through Color2.areEqual, not by plain
        // equality.
        if (!Color2.areEqual(glowColor, other.glowColor)) return false
        if (drawPadding != other.drawPadding) return false
        return true
    }

    override fun hashCode(): Int {
        Color2.Unset
        var result = glowColor.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("OverscrollConfiguration(glowColor=")
        ColorText.appendColor(glowColor, sb, ", drawPadding=")
        sb.append(drawPadding)
        sb.append(')')
        return sb.toString()
    }
}
