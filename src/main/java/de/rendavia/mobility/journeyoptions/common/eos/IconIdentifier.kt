package de.rendavia.mobility.journeyoptions.common.eos

// Written from its callers; the constant names are assumed (ModelMapper maps them by ordinal to PassengerType).
enum class IconIdentifier {
    TRAIN,
    CHILD,
    BIKE,
    PERSON,
}
