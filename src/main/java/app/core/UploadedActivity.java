/*
 * Immutable pair of an activity type string and an integer confidence, with its own
 * kotlinx.serialization serializer. deserialize reads the elements in any order and records the
 * ones it saw in a bitmask. It hands that mask to the checking constructor, which throws unless
 * both elements were present. serialize writes type and then confidence, and equals, hashCode and
 * toString use both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

// Written from ActivityRecognitionUploader/ActivityRecognitionDto; element names "type" and "confidence" are assumed.
public final class UploadedActivity {

    /**
     * Companion.serializer() returns the shared Serializer, the entry point for encoding and
     * decoding.
     */
    public static final Companion Companion = new Companion();

    private final String type;

    private final int confidence;

    public static final class Companion {
        public final KSerializer<UploadedActivity> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Element indexes 0 and 1 are type and confidence. childSerializers and the index
            // checks in deserialize follow the same order.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.ActivityRecognitionDto.Activity", serializer, 2);
            // false marks the element as not optional, so both elements are required.
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("confidence", false);
            descriptor = serialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            String type = null;
            int confidence = 0;
            // Bit 0 marks type as seen and bit 1 marks confidence; with both seen the mask is 3.
            int seenFields = 0;
            boolean decoding = true;
            while (decoding) {
                int elementIndex = input.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                if (elementIndex == -1) {
                    decoding = false;
                } else if (elementIndex == 0) {
                    type = input.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else {
                    if (elementIndex != 1) {
                        // Any index other than the two elements is rejected.
                        throw new UnknownFieldException(elementIndex);
                    }
                    confidence = input.decodeIntElement(serialDescriptor, 1);
                    seenFields |= 2;
                }
            }
            input.endStructure(serialDescriptor);
            // If only confidence was read, the mask is 2, and the constructor throws a
            // missing-field exception because 2 & 3 is not 3.
            return new UploadedActivity(seenFields, type, confidence);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order matches element indexes 0 and 1.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            UploadedActivity activity = (UploadedActivity) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // The cast runs first, so a null value passes the cast and is then rejected here.
            Intrinsics.checkNotNullParameter(activity, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, activity.type);
            output.encodeIntElement(serialDescriptor, 1, activity.confidence);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public UploadedActivity(int seenFields, String type, int confidence) {
        // 3 is the mask with both required elements set.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Serializer.descriptor);
            // throwMissingFieldException returns Nothing; the throw only ends the branch for the
            // Java compiler.
            throw null;
        }
        this.type = type;
        this.confidence = confidence;
    }

    public UploadedActivity(String type, int confidence) {
        // Only type is checked; confidence is taken as given, with no range check.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadedActivity)) {
            return false;
        }
        UploadedActivity that = (UploadedActivity) other;
        return Intrinsics.areEqual(this.type, that.type) && this.confidence == that.confidence;
    }

    @Override
    public final int hashCode() {
        // Type "a" has hash 97, so with confidence 5 the result is 97*31+5 = 3012.
        return this.type.hashCode() * 31 + this.confidence;
    }

    @Override
    public final String toString() {
        // The text starts with Activity, the last part of the serial name, not the class name.
        return "Activity(type=" + this.type + ", confidence=" + this.confidence + ")";
    }
}
