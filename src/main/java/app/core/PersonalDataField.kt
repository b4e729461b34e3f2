package app.core

/** A part of the personal data that the form lets the user edit. */
enum class PersonalDataField {
    Gender,
    FirstName,
    LastName,
    DateOfBirth,
}
