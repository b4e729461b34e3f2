package app.core

/** A detail that has to be given for each fellow passenger. */
enum class PassengerField {
    FIRST_NAME,
    LAST_NAME,
    DATE_OF_BIRTH,
    HAS_BAHNCARD,
    GENDER,
}
