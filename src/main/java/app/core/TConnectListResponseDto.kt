package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The TConnect client list (also the answer to a revoke): the layout blocks to show.
 */
@Serializable
class TConnectListResponseDto(
    @SerialName("layout_blocks") val layoutBlocks: List<@Serializable(with = LayoutBlock.LayoutBlockSerializer::class) LayoutBlock>? = null,
)
