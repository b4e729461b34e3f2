package app.core

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

fun Contact.toContactData(): Traveller {
    return Traveller(
        id = null,
        gender = when (gender) {
            null -> null
            ContactGender.MALE -> TravellerGender.MALE
            ContactGender.FEMALE -> TravellerGender.FEMALE
            else -> TravellerGender.X
        },
        firstName = firstName,
        lastName = lastName,
        birthDate = dateOfBirth,
        discount = hasBahnCard
    )
}

suspend fun TariffDefinition.toTariffSelection(
    values: Map<String, FieldValue>,
    selection: TimedLoader
): TariffSelection {
    // Missing values fall back to the field's value from the definition
    val rawSelection = values.withDefault { key ->
        fields[key]?.value ?: throw NoSuchElementException("no such field: $key")
    }

    val tariffSelectionMap = buildMap {
        for (key in fields.keys) {
            // This throws NoSuchElementException when a key has no supplied value and its
            // definition value is null.
            val value = when (val fieldValue = rawSelection.getValue(key)) {
                is BooleanFieldValue -> BooleanValue(fieldValue.value)
                is IntFieldValue -> IntValue(fieldValue.value)
                is StringFieldValue -> StringValue(fieldValue.value)
                is ListFieldValue -> TravellerListValue(
                    coroutineScope {
                        // Contacts load concurrently, and awaitAll keeps them in id order. Missing
                        // contacts are dropped, so the list can be shorter than the ids.
                        fieldValue.value.map { id ->
                            async {
                                try {
                                    selection.loadAt(id).toContactData()
                                } catch (ex: NoSuchElementException) {
                                    // Only a missing contact is tolerated. Any other failure
                                    // cancels the sibling loads and propagates.
                                    FOREST.error(ex, "contact does not exist")
                                    null
                                }
                            }
                        }.awaitAll()
                    }.filterNotNull()
                )
            }
            put(key, value)
        }
    }

    return TariffSelection(tariffSelectionMap)
}
