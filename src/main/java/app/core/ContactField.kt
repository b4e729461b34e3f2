package app.core

/** A detail of a contact, e.g. one that has to be given for each fellow passenger. */
enum class ContactField {
    FIRST_NAME,
    LAST_NAME,
    DATE_OF_BIRTH,
    HAS_BAHNCARD,
    GENDER,
}
