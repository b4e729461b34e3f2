/*
 * Contact list rows: a single Header object, Hint instances, and Entry rows with a contact's
 * names, birth date, selection flags and optional age.
 */
package app.core

import java.time.LocalDate

sealed class ContactListItem {
    object Header : ContactListItem()

    class Hint : ContactListItem()

    data class Entry(
        val id: Long?,
        val initials: String,
        val fullName: String,
        val dateOfBirth: LocalDate?,
        val isSelected: Boolean,
        val selectable: Boolean,
        val age: Int? = null,
    ) : ContactListItem()
}
