/*
 * Four personal-data fields that are enabled all together or not at all.
 */
package app.core

enum class PersonalDataField {
    Gender,
    FirstName,
    LastName,
    DateOfBirth,
}
