package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The login credentials form as the shop sends it; the fragment builds its blocks as FormSections.
 */
@Serializable
class CustomerLoginFieldsResponseDto(
    @SerialName("layout_blocks") private val blocks: List<@Serializable(with = CustomerFormBlockSerializer::class) LayoutBlock>,
) {
    val layoutBlocks: List<FormSection> get() = blocks.map { FormSection.fromModel(it) }
}
