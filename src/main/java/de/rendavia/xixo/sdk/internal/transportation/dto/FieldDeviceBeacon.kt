package de.rendavia.xixo.sdk.internal.transportation.dto

/**
 * A beacon fitted to a field device (a station or a vehicle), known by its id and MAC address.
 */
internal interface FieldDeviceBeacon {
    val id: String
    val macAddress: String
}
