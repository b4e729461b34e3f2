/*
 * Immutable bundle of API host, port, user agent, device id and API key; data class equality
 * compares all five.
 */
package app.core

data class NetworkConfig(
    val apiHostName: String,
    val apiPortNumber: Int,
    val userAgent: UserAgentInfo,
    val mobileDeviceId: String,
    val mobileShopApiKey: String,
)
