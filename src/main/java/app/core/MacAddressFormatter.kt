package app.core

object MacAddressFormatter {
    fun format(macAddress: String): String = macAddress.uppercase()
}
