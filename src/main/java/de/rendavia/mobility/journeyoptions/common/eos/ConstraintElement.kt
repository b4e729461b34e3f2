package de.rendavia.mobility.journeyoptions.common.eos

// Written from its callers: an operand of a constraint, either a plain int or the id of an option element.
sealed class ConstraintElement {
    data class Primitive(@JvmField val value: Int) : ConstraintElement()

    data class Reference(@JvmField val id: String) : ConstraintElement()
}
