/*
 * Builds a TariffSelection from an options document, with user values layered over the document's
 * defaults. The same file also turns a Contact into a Traveller. Selection fields go through
 * contact ids, which are loaded concurrently and converted with toContactData.
 */
package app.core

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

fun Contact.toContactData(): Traveller {
    return Traveller(
        null,
        when (gender) {
            null -> null
            Gender.MALE -> Gender.MALE
            Gender.FEMALE -> Gender.FEMALE
            else -> Gender.X
        },
        firstName,
        lastName,
        dateOfBirth,
        hasBahnCard
    )
}

suspend fun OptionsDocument.toTariffSelection(
    values: Map<String, OptionValue>,
    selection: TimedLoader
): TariffSelection {
    // Missing values fall back to the field's value from the definition
    val rawSelection = values.withDefault { key ->
        fields[key]?.value ?: throw NoSuchElementException("no such field: $key")
    }

    val tariffSelectionMap = buildMap {
        for (key in fields.keys) {
            // A key missing from values goes through withDefault. That throws if the field's
            // definition has no value.
            val value = when (val fieldValue = rawSelection.getValue(key)) {
                is OptionValue.Flag -> TariffSelectionValue.BooleanValue(fieldValue.value)
                is OptionValue.Count -> TariffSelectionValue.IntValue(fieldValue.value)
                is OptionValue.Text -> TariffSelectionValue.StringValue(fieldValue.value)
                is OptionValue.Selection -> TariffSelectionValue.TravellerListValue(
                    coroutineScope {
                        // All contacts are loaded in parallel. awaitAll keeps the original id
                        // order. An exception other than NoSuchElementException cancels the
                        // sibling loads and leaves this function.
                        fieldValue.value.map { id ->
                            async {
                                try {
                                    selection.loadAt(id).toContactData()
                                } catch (ex: NoSuchElementException) {
                                    Logger4.FOREST.error(ex, "contact does not exist")
                                    // A missing contact becomes null here and is then dropped by
                                    // filterNotNullTo. For example, ids [a, b] where b is unknown
                                    // give a one-traveller list.
                                    null
                                }
                            }
                        }.awaitAll()
                    }.filterNotNullTo(ArrayList())
                )
            }
            put(key, value)
        }
    }

    return TariffSelection(tariffSelectionMap)
}
