/*
 * Enumerates five key-value kinds; reordering them changes their ordinals.
 */
package app.core

enum class KeyValueType {
    CiCoAction,
    Activity,
    IntermediateStation,
    PedometerData,
    BeOutSignalUpdate,
}
