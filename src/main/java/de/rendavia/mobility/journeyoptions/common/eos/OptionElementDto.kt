/*
 * Models the possible option elements as a sealed hierarchy of data classes, each carrying an id
 * and an OptionType plus the fields of its own kind. Every subclass is annotated with
 * @JsonClass(generateAdapter = true), so Moshi looks up a dedicated adapter class for each one,
 * such as OptionElementDto_ChoiceElementJsonAdapter.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonClass

sealed class OptionElementDto {
    /**
     * All five subclasses override this, so code that holds only the sealed type can still read
     * each element's id.
     */
    abstract val id: String

    @JsonClass(generateAdapter = true)
    data class StepperElement(
        override val id: String,
        val type: OptionType,
        val headline: String,
        val subtitle: String?,
        val default: Int,
    ) : OptionElementDto()

    @JsonClass(generateAdapter = true)
    data class ToggleElement(
        override val id: String,
        val type: OptionType,
        val headline: String,
        val subtitle: String?,
        val default: Boolean,
        val icon: IconIdentifier?,
    ) : OptionElementDto()

    @JsonClass(generateAdapter = true)
    data class ChoiceElement(
        override val id: String,
        val type: OptionType,
        val choices: List<ChoiceDto>,
        val default: String,
    ) : OptionElementDto()

    @JsonClass(generateAdapter = true)
    data class PassengerSelectionElement(
        override val id: String,
        val type: OptionType,
        val staticFieldVisibilities: List<String>,
    ) : OptionElementDto()

    @JsonClass(generateAdapter = true)
    data class AccountHolderElement(
        override val id: String,
        val type: OptionType,
    ) : OptionElementDto()
}
