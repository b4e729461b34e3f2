package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The customer data form as the shop sends it: its layout blocks, in display order.
 */
@Serializable
class CustomerDataFieldsResponseDto(
    @SerialName("layout_blocks") val layoutBlocks: List<@Serializable(with = CustomerFormBlockSerializer::class) LayoutBlock>,
)

internal object CustomerFormBlockSerializer : KSerializer<LayoutBlock> by LayoutBlock.LayoutBlockSerializer.INSTANCE
