package app.core

/**
 * The kinds of key-value data the key-value upload sends, in the order their sources fill a body.
 */
enum class KeyValueType {
    CiCoAction,
    Activity,
    IntermediateStation,
    PedometerData,
    BeOutSignalUpdate,
}
