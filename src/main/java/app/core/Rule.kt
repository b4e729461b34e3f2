package app.core

/** A rule between the fields of an options document. */
sealed class Rule {
    /** Holds while the sum of mins does not exceed the sum of maxes. */
    data class Group(@JvmField val mins: List<ArgumentValue>, @JvmField val maxes: List<ArgumentValue>) : Rule()
}
