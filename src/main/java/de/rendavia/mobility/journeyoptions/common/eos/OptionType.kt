package de.rendavia.mobility.journeyoptions.common.eos

/**
 * The "type" of an option element, naming its variant (the serial names of the option elements).
 */
enum class OptionType {
    STEPPER,
    TOGGLE,
    CHOICE,
    PASSENGER_SELECTION,
    ACCOUNT_HOLDER,
}
