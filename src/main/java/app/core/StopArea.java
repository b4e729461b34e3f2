/*
 * Models a stop area with an id, a name, a type, an optional parent id and a center, and
 * serializes it as a structure of five elements in that order. serialize delegates the writes to
 * writeSelf. deserialize accepts the elements in any order, records each index it reads as a bit
 * in a mask, and passes that mask to a constructor that rejects an incomplete set.
 * childSerializers holds a serializer only for the type, at index 2, which writeSelf, deserialize
 * and the serializer's childSerializers() all read.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * A stop area with its id, name, type, optional parent id and center.
 */
@Serializable
public final class StopArea
{
    public static final Companion Companion = new Companion();
    /**
     * Only index 2 is filled; the other positions stay null, and every user takes those
     * serializers directly rather than from this array.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[] {null, null, StopAreaType.Companion.serializer(), null, null};
    private final StopAreaId stopAreaId;
    private final String name;
    private final StopAreaType type;
    private final String parentId;
    private final Coordinates center;

    public static final class StopAreaSerializer implements GeneratedSerializer {
        public static final StopAreaSerializer INSTANCE = new StopAreaSerializer();
        public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

        /**
         * Gives the element serializers in descriptor order; index 3 wraps the string serializer
         * as nullable, so parentId may be null.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            final KSerializer<Object>[] $childSerializers = StopArea.childSerializers;
            return new KSerializer[] {
                StopAreaId.Serializer.INSTANCE,
                StringSerializer.INSTANCE,
                $childSerializers[2],
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                GeoCoordinates.GeoCoordinatesSerializer.INSTANCE };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor descriptor = StopAreaSerializer.DESCRIPTOR;
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            final KSerializer<Object>[] $childSerializers = StopArea.childSerializers;
            // The result of decodeSequentially is not used, so decoding always goes through the
            // index loop below.
            beginStructure.decodeSequentially();
            // Bit i is set once element i has been read, so a complete read leaves 0x1F (31).
            int mask = 0;
            StopAreaId stopAreaId = null;
            String name = null;
            StopAreaType type = null;
            String parentId = null;
            Coordinates center = null;
            boolean reading = true;
            while (reading) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // -1 means the decoder has no more elements for this structure.
                if (decodeElementIndex == -1) {
                    reading = false;
                }
                else if (decodeElementIndex == 0) {
                    // The value read so far is passed as the previous value, so a repeated element
                    // is decoded with it rather than from nothing.
                    stopAreaId = beginStructure.decodeSerializableElement(descriptor, 0, StopAreaId.Serializer.INSTANCE, stopAreaId);
                    mask |= 0x1;
                }
                else if (decodeElementIndex == 1) {
                    name = beginStructure.decodeStringElement(descriptor, 1);
                    mask |= 0x2;
                }
                else if (decodeElementIndex == 2) {
                    type = (StopAreaType) beginStructure.decodeSerializableElement(descriptor, 2, $childSerializers[2], type);
                    mask |= 0x4;
                }
                else if (decodeElementIndex == 3) {
                    // The nullable element call lets an explicit null for parentId still set bit
                    // 0x8, so the field counts as present.
                    parentId = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, parentId);
                    mask |= 0x8;
                }
                else {
                    // Any index other than 0 to 4 names no element of this structure and fails the
                    // read.
                    if (decodeElementIndex != 4) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    center = beginStructure.decodeSerializableElement(descriptor, 4, GeoCoordinates.GeoCoordinatesSerializer.INSTANCE, center);
                    mask |= 0x10;
                }
            }
            beginStructure.endStructure(descriptor);
            // Uses the mask constructor, which checks that all five bits are set before assigning
            // the fields.
            return new StopArea(mask, stopAreaId, name, type, parentId, center);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return StopAreaSerializer.DESCRIPTOR;
        }

        @Override
        public void serialize(final Encoder encoder, final Object o) {
            final StopArea stopArea = (StopArea) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(stopArea, "value");
            final PluginGeneratedSerialDescriptor descriptor = StopAreaSerializer.DESCRIPTOR;
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // writeSelf runs between beginStructure and endStructure, so all five elements go into
            // one structure.
            StopArea.writeSelf(stopArea, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        static {
            // Five elements, each added with isOptional false, so every one must appear in the
            // input.
            final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.transportation.dto.StopArea", INSTANCE, 5);
            descriptor.addElement("stopAreaId", false);
            descriptor.addElement("name", false);
            descriptor.addElement("type", false);
            descriptor.addElement("parentId", false);
            descriptor.addElement("center", false);
            DESCRIPTOR = descriptor;
        }
    }

    /**
     * Rejects a null name, type or center; stopAreaId and parentId are not checked here.
     */
    public StopArea(StopAreaId stopAreaId, String name, StopAreaType type, String parentId, Coordinates center) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(center, "center");
        this.stopAreaId = stopAreaId;
        this.name = name;
        this.type = type;
        this.parentId = parentId;
        this.center = center;
    }

    public final Coordinates getCenter() {
        return this.center;
    }

    public final String getName() {
        return this.name;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final StopAreaId getStopAreaId()
    {
        return this.stopAreaId;
    }

    /**
     * Writes the elements with the same indices and serializers that deserialize reads, so the two
     * directions stay in step. All five are always written, with parentId written as null when it
     * is absent.
     */
    public static final void writeSelf(final StopArea stopArea, final CompositeEncoder compositeEncoder, final PluginGeneratedSerialDescriptor serialDescriptor) {
        final KSerializer<Object>[] $childSerializers = StopArea.childSerializers;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, StopAreaId.Serializer.INSTANCE, stopArea.stopAreaId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, stopArea.name);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, $childSerializers[2], stopArea.type);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, stopArea.parentId);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, GeoCoordinates.GeoCoordinatesSerializer.INSTANCE, stopArea.center);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopArea)) {
            return false;
        }
        StopArea stopArea = (StopArea) obj;
        if (!Intrinsics.areEqual(this.stopAreaId, stopArea.stopAreaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, stopArea.name)) {
            return false;
        }
        // type is compared by identity, while the other fields go through areEqual.
        if (this.type != stopArea.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentId, stopArea.parentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.center, stopArea.center)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the stopAreaId hash times 31, folds in name through FloatUtils2.combineHash,
        // then adds type and parentId (0 when null), multiplying by 31 at each step, and adds the
        // center hash last. It uses the same fields as equals.
        return this.center.hashCode() + (((FloatUtils2.combineHash(this.name, this.stopAreaId.hashCode() * 31, 31) + this.type.hashCode()) * 31 + (this.parentId == null ? 0 : this.parentId.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "StopArea(stopAreaId=" + this.stopAreaId + ", name=" + this.name + ", type=" + this.type + ", parentId=" + this.parentId + ", center=" + this.center + ")";
    }

    public StopArea(final int mask, final StopAreaId stopAreaId, final String name, final StopAreaType type, final String parentId, final Coordinates center) {
        // all five fields are required
        if (0x1F != (mask & 0x1F)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 31, StopAreaSerializer.DESCRIPTOR);
            // The helper call is expected to throw; the following throw tells Java that the final
            // fields below are not reached on this path.
            throw null;
        }
        this.stopAreaId = stopAreaId;
        this.name = name;
        this.type = type;
        this.parentId = parentId;
        this.center = center;
    }

    public static final class Companion
    {

        /**
         * Returns the shared nested serializer, the same instance used by writeSelf callers and by
         * deserialization.
         */
        public final KSerializer<StopArea> serializer() {
            return StopAreaSerializer.INSTANCE;
        }
    }
}
