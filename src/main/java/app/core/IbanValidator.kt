package app.core

object IbanValidator {
    /** Country code, two check digits and 11 to 30 letters or digits. */
    val PATTERN = Regex("[A-Za-z]{2}[0-9]{2}[A-Za-z0-9]{11,30}")
}
