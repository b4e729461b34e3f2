package de.rendavia.mobility.journeyoptions.common.eos

// Written from its callers; the constant name is assumed (ModelMapper turns it into a Rule.Group: sum of left <= sum of right).
enum class ConstraintType {
    LESS_THAN_OR_EQUAL,
}
