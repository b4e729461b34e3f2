package app.core

/** The value a journey option holds: a switch, a count, a chosen text or a list of contact ids. */
sealed class OptionValue : java.io.Serializable {
    data class Flag(@JvmField val value: Boolean) : OptionValue()

    data class Count(@JvmField val value: Int) : OptionValue()

    data class Text(@JvmField val value: String) : OptionValue()

    data class Selection(@JvmField val value: List<Long>) : OptionValue()
}
