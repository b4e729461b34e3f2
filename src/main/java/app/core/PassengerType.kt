package app.core

/** What a journey option's icon shows; getTransportIcon picks the drawable by ordinal. */
enum class PassengerType {
    TRAIN,
    CHILD,
    BIKE,
    PERSON,
}
