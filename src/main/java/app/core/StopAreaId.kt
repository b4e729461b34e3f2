package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The id of a stop area; serialized as the plain id string.
 */
@Serializable(with = StopAreaId.Serializer::class)
data class StopAreaId(val value: String) {

    object Serializer : KSerializer<StopAreaId> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("app.core.StopAreaId", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: StopAreaId) {
            encoder.encodeString(value.value)
        }

        override fun deserialize(decoder: Decoder): StopAreaId = StopAreaId(decoder.decodeString())
    }
}
