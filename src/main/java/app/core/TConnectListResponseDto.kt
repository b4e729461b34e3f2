package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The TConnect client list (also the answer to a revoke): the layout blocks to show.
 */
@Serializable
class TConnectListResponseDto(
    @SerialName("layout_blocks") val layoutBlocks: List<@Serializable(with = LayoutBlockElementSerializer::class) LayoutBlock>? = null,
)

private object LayoutBlockElementSerializer : KSerializer<LayoutBlock> by LayoutBlock.LayoutBlockSerializer.INSTANCE
