/*
 * Serializes kotlinx JsonArray values by delegating to the list serializer for JsonElement. The
 * descriptor mirrors that list descriptor but reports its own serial name and list kind. Both the
 * encode and decode paths first verify the encoder or decoder through ViewBindings before
 * delegating. Decoding then wraps the decoded list in a JsonArray.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class JsonArraySerializer implements KSerializer {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    public static final JsonArrayDescriptor descriptor = JsonArrayDescriptor.INSTANCE;

    /**
     * Element count, element descriptors and name-to-index lookup come from the wrapped list
     * descriptor. The serial name, kind, annotations, nullability and optionality are fixed here.
     */
    public static final class JsonArrayDescriptor implements SerialDescriptor {
        public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
        public static final String serialName;
        public final ListDescriptor delegate = BuiltinSerializersKt.ListSerializer(JsonElementSerializer.INSTANCE).descriptor;

        static {
            serialName = "kotlinx.serialization.json.JsonArray";
        }

        @Override
        public final List<Annotation> getAnnotations() {
            // getClass on the delegate acts only as a null check; the annotations returned are
            // always empty.
            this.delegate.getClass();
            return EmptyList.INSTANCE;
        }

        @Override
        public final int getElementsCount() {
            return this.delegate.elementsCount;
        }

        @Override
        public final boolean isNullable() {
            this.delegate.getClass();
            return false;
        }

        @Override
        public final String getSerialName() {
            return serialName;
        }

        @Override
        public final SerialKind getKind() {
            this.delegate.getClass();
            // Reports the list kind, so formats encode a JsonArray exactly like any other list.
            return ListKinds.ListKind.INSTANCE;
        }

        @Override
        public final List<Annotation> getElementAnnotations(int i) {
            // The delegate is consulted with the index, but its result is discarded and an empty
            // list is returned.
            this.delegate.getElementAnnotations(i);
            return EmptyList.INSTANCE;
        }

        @Override
        public final SerialDescriptor getElementDescriptor(int i) {
            return this.delegate.getElementDescriptor(i);
        }

        @Override
        public final int getElementIndex(String str) {
            Intrinsics.checkNotNullParameter(str, "name");
            return this.delegate.getElementIndex(str);
        }

        @Override
        public final String getElementName(int i) {
            this.delegate.getClass();
            // Element names are positional, so index 2 is named "2".
            return String.valueOf(i);
        }

        @Override
        public final boolean isElementOptional(int i) {
            this.delegate.isElementOptional(i);
            return false;
        }

        @Override
        public final boolean isInline() {
            this.delegate.getClass();
            return false;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        ViewBindings.verifyDecoder(decoder);
        // The decoder is verified before anything is read, and the decoded list of elements is
        // then wrapped in a new JsonArray.
        return new JsonArray((List) BuiltinSerializersKt.ListSerializer(JsonElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonArray jsonArray = (JsonArray) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(jsonArray, "value");
        ViewBindings.verifyEncoder(encoder);
        // A JsonArray is itself a list of JsonElement, so it is passed straight to the list
        // serializer with no copy.
        BuiltinSerializersKt.ListSerializer(JsonElementSerializer.INSTANCE).serialize(encoder, jsonArray);
    }
}
