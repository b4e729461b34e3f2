/*
 * Defines typed Ktor resources for the payment method endpoint. PaymentResource stands for
 * /index.php/mobileService/payment_method, and the nested Remove, Add, SetDefault and List each
 * hold a parent PaymentResource and add /remove, /add, /set_default or /list below it. Each class
 * has a kotlinx.serialization serializer whose descriptor carries the class's path as a
 * ResourcePath class annotation, next to the same path in the Resource annotation. PaymentResource
 * has no elements, so it encodes as an empty structure. Each child has one optional element,
 * parent, encoded with PaymentResourceSerializer.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Root path of the endpoint; the nested resources add their own segments below it.
 */
@io.ktor.resources.Resource(path = "/index.php/mobileService/payment_method")
public final class PaymentResource {
    /**
     * Set to 0 in the static block; serialize reads it into a local.
     */
    public static final int STABLE;

    static {
        STABLE = 0;
        new ResourceMarker();
    }

    public PaymentResource() {}

    /**
     * The int argument is ignored; deserialize uses this overload to build its result.
     */
    public PaymentResource(int i) {}

    /**
     * Serializer for the root resource. Its descriptor has zero elements, so encoding writes an
     * empty structure and decoding accepts only the end marker.
     */
    public static final class PaymentResourceSerializer implements GeneratedSerializer {
        public static final PaymentResourceSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

        @Override
        public final SerialDescriptor getDescriptor() {
            return PaymentResourceSerializer.DESCRIPTOR;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[0];
        }

        static {
            INSTANCE = new PaymentResourceSerializer();
            // The element count 0 passed here matches the empty array from childSerializers.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                    "de.rendavia.mobileservice.payment.resource.PaymentResource", PaymentResourceSerializer.INSTANCE,
                    0);
            // The descriptor carries the same path as the @io.ktor.resources.Resource annotation on the class. Keep
            // both strings identical.
            descriptor.pushClassAnnotation(new ResourcePath("/index.php/mobileService/payment_method"));
            DESCRIPTOR = descriptor;
        }

        public PaymentResourceSerializer() {
            super();
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object other) {
            PaymentResource value = (PaymentResource)other;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor LocalDescriptor = PaymentResourceSerializer.DESCRIPTOR;
            // beginStructure and endStructure are paired even with no elements, so the format
            // still writes an opening and a closing for the structure.
            CompositeEncoder output = encoder.beginStructure(LocalDescriptor);
            int stable = PaymentResource.STABLE;
            output.endStructure(LocalDescriptor);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor localDescriptor = PaymentResourceSerializer.DESCRIPTOR;
            CompositeDecoder input = decoder.beginStructure(localDescriptor);
            // Whatever decodeSequentially returns, decoding goes through the index loop below.
            input.decodeSequentially();
            while(true) {
                int index = input.decodeElementIndex(localDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any other index names an
                // element this zero-element descriptor does not have, so it throws
                // UnknownFieldException.
                if (index == -1) {
                    break;
                }
                else {
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(localDescriptor);
            // Decoding yields a new PaymentResource, since there is no state to restore.
            return new PaymentResource(0);
        }
    }


    /**
     * A child of PaymentResource through its parent property, so its path is the parent's path
     * followed by /remove.
     */
    @io.ktor.resources.Resource(path = "/remove")
    public static final class Remove {

        /**
         * Every constructor sets this, to a new PaymentResource when no decoded parent is
         * supplied.
         */
        public final PaymentResource parent;

        public Remove() {
            this(0);
        }

        /**
         * Used by deserialize. Bit 0 of seenFlags records whether parent was present in the input:
         * 0 builds a default parent, and 1 keeps the decoded one, even if that is null.
         */
        public Remove(int seenFlags, PaymentResource parent) {
            if ((seenFlags & 1) == 0) {
                this.parent = new PaymentResource();
            } else {
                this.parent = parent;
            }
        }

        /**
         * The int argument is ignored; the no-argument constructor delegates here and always gets
         * a default parent.
         */
        public Remove(int i) {
            PaymentResource resource = new PaymentResource();
            parent = resource;
        }

        /**
         * Serializer for Remove with a single element, parent, at index 0.
         */
        public static final class RemoveSerializer implements GeneratedSerializer {
            public static final RemoveSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

            @Override
            public final SerialDescriptor getDescriptor() {
                return Remove.RemoveSerializer.DESCRIPTOR;
            }

            @Override
            public final KSerializer[] childSerializers() {
                // Index 0 in this array matches the parent element added to the descriptor below.
                return new KSerializer[] { PaymentResourceSerializer.INSTANCE };
            }

            static {
                INSTANCE = new Remove.RemoveSerializer();
                PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                        "de.rendavia.mobileservice.payment.resource.PaymentResource.Remove", Remove.RemoveSerializer.INSTANCE,
                        1);
                // true marks parent as optional, so input without it still decodes and the
                // constructor fills in a default.
                descriptor.addElement("parent", true);
                descriptor.pushClassAnnotation(new ResourcePath("/remove"));
                DESCRIPTOR = descriptor;
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public void serialize(Encoder encoder, Object other) {
                Remove value = (Remove) other;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                PluginGeneratedSerialDescriptor localDescriptor = Remove.RemoveSerializer.DESCRIPTOR;
                CompositeEncoder composite = encoder.beginStructure(localDescriptor);
                Remove.Companion companion = Remove.Companion;
                // parent is written when the format asks for defaults to be encoded, or when it is
                // not equal to a new PaymentResource; otherwise the element is left out.
                if (composite.shouldEncodeElementDefault(localDescriptor, 0) || (!Intrinsics.areEqual(value.parent,
                        new PaymentResource()))) {
                    composite.encodeSerializableElement(localDescriptor, 0, PaymentResourceSerializer.INSTANCE, value.parent);
                }

                composite.endStructure(localDescriptor);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor localDescriptor = RemoveSerializer.DESCRIPTOR;
                CompositeDecoder composite = decoder.beginStructure(localDescriptor);
                composite.decodeSequentially();
                boolean isLoop = true;
                int index;
                // Here answer holds the decoded parent and value the presence bitmask. Both start
                // empty, so input without parent ends with flags 0 and a default parent.
                PaymentResource answer = null;
                int value = 0;
                while(isLoop) {
                    index = composite.decodeElementIndex(localDescriptor);
                    switch(index) {
                        case -1: {
                            isLoop = false;
                            break;
                        }
                        case 0: {
                            // The previous answer is passed as the previous value. The flag bit is
                            // then set so the constructor keeps what was decoded.
                            answer = (PaymentResource)composite.decodeSerializableElement(localDescriptor, 0,
                                    PaymentResourceSerializer.INSTANCE, answer);
                            value = value | 1;
                            break;
                        }
                        default: {
                            // Only index 0 exists; any other index throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                composite.endStructure(localDescriptor);
                // The flags go first, so new Remove(1, p) keeps p and new Remove(0, null) builds a
                // default parent.
                return new Remove(value, answer);
            }
        }

        /**
         * Shared companion through which callers get RemoveSerializer.
         */
        public static final Remove.Companion Companion = new Remove.Companion();

        public static final class Companion {
            // the client's post(resource) looks the path up through Companion.serializer()
            public final KSerializer serializer() {
                return Remove.RemoveSerializer.INSTANCE;
            }
        }
    }


    /**
     * Same layout as Remove, under the parent's path followed by /add.
     */
    @io.ktor.resources.Resource(path = "/add")
    public static final class Add {

        public final PaymentResource parent;

        public Add() {
            this(0);
        }

        /**
         * Bit 0 of seenFlags tells whether parent was decoded. When it is clear, a new
         * PaymentResource is used.
         */
        public Add(int seenFlags, PaymentResource parent) {
            if ((seenFlags & 1) == 0) {
                this.parent = new PaymentResource();
            } else {
                this.parent = parent;
            }
        }

        /**
         * The int argument is ignored; the no-argument constructor ends here with a default
         * parent.
         */
        public Add(int i) {
            PaymentResource resource = new PaymentResource();
            parent = resource;
        }

        /**
         * Serializer for Add, with parent as optional element 0.
         */
        public static final class AddSerializer implements GeneratedSerializer {
            public static final AddSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

            @Override
            public final SerialDescriptor getDescriptor() {
                return Add.AddSerializer.DESCRIPTOR;
            }

            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[] { PaymentResourceSerializer.INSTANCE };
            }

            static {
                INSTANCE = new Add.AddSerializer();
                PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                        "de.rendavia.mobileservice.payment.resource.PaymentResource.Add", Add.AddSerializer.INSTANCE,
                        1);
                // The optional flag lets input without parent decode to an Add with a default
                // parent.
                descriptor.addElement("parent", true);
                // This path must match the Resource annotation on Add.
                descriptor.pushClassAnnotation(new ResourcePath("/add"));
                DESCRIPTOR = descriptor;
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public void serialize(Encoder encoder, Object other) {
                Add value = (Add)other;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                PluginGeneratedSerialDescriptor localDescriptor = Add.AddSerializer.DESCRIPTOR;
                CompositeEncoder composite = encoder.beginStructure(localDescriptor);
                Add.Companion companion = Add.Companion;
                // parent is written when defaults are encoded, or when it is not equal to a new
                // PaymentResource.
                if (composite.shouldEncodeElementDefault(localDescriptor, 0) || !Intrinsics.areEqual(value.parent,
                        new PaymentResource())) {
                    composite.encodeSerializableElement(localDescriptor, 0, PaymentResourceSerializer.INSTANCE,
                            value.parent);
                }

                composite.endStructure(localDescriptor);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor localDescriptor = AddSerializer.DESCRIPTOR;
                CompositeDecoder input = decoder.beginStructure(localDescriptor);
                input.decodeSequentially();
                boolean isLoop = true;
                int index;
                // Unlike RemoveSerializer, here value is the decoded parent and answer is the
                // bitmask.
                PaymentResource value = null;
                int answer = 0;
                while(isLoop) {
                    index = input.decodeElementIndex(localDescriptor);
                    switch(index) {
                        case -1: {
                            isLoop = false;
                            break;
                        }
                        case 0: {
                            value = (PaymentResource)input.decodeSerializableElement(localDescriptor, 0,
                                    PaymentResourceSerializer.INSTANCE, value);
                            // Setting bit 0 makes the constructor keep the decoded parent.
                            answer = answer | 1;
                            break;
                        }
                        default: {
                            // Any index other than 0 or -1 throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                input.endStructure(localDescriptor);
                // The bitmask comes first: new Add(0, null) gets a default parent, and new Add(1,
                // p) keeps p.
                return new Add(answer, value);
            }
        }

        /**
         * Shared companion through which callers get AddSerializer.
         */
        public static final Add.Companion Companion = new Add.Companion();

        public static final class Companion {
            public final KSerializer serializer() {
                return Add.AddSerializer.INSTANCE;
            }
        }
    }


    /**
     * Same layout as Remove, under the parent's path followed by /set_default.
     */
    @io.ktor.resources.Resource(path = "/set_default")
    public static final class SetDefault {
        public final PaymentResource parent;

        public SetDefault() {
            this(0);
        }

        /**
         * When bit 0 is clear, parent was missing from the input and a new PaymentResource is used
         * instead.
         */
        public SetDefault(int seenFlags, PaymentResource parent) {
            if ((seenFlags & 1) == 0) {
                this.parent = new PaymentResource();
            } else {
                this.parent = parent;
            }
        }

        /**
         * The int argument is ignored; the no-argument constructor uses this overload.
         */
        public SetDefault(int i) {
            PaymentResource resource = new PaymentResource();
            parent = resource;
        }

        /**
         * Serializer for SetDefault, with parent as optional element 0.
         */
        public static final class SetDefaultSerializer implements GeneratedSerializer {
            public static final SetDefaultSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

            @Override
            public final SerialDescriptor getDescriptor() {
                return SetDefaultSerializer.DESCRIPTOR;
            }

            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[] { PaymentResourceSerializer.INSTANCE };
            }

            static {
                INSTANCE = new SetDefaultSerializer();
                PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                        "de.rendavia.mobileservice.payment.resource.PaymentResource.SetDefault",
                        SetDefaultSerializer.INSTANCE, 1);
                // The optional flag lets input without parent still decode.
                descriptor.addElement("parent", true);
                // This path must match the Resource annotation on SetDefault.
                descriptor.pushClassAnnotation(new ResourcePath("/set_default"));
                DESCRIPTOR = descriptor;
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public void serialize(Encoder encoder, Object other) {
                SetDefault value = (SetDefault)other;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                PluginGeneratedSerialDescriptor localDescriptor = SetDefaultSerializer.DESCRIPTOR;
                CompositeEncoder composite = encoder.beginStructure(localDescriptor);
                SetDefault.Companion companion = SetDefault.Companion;
                // parent is written when defaults are encoded, or when it is not equal to a new
                // PaymentResource.
                if (composite.shouldEncodeElementDefault(localDescriptor, 0) || !Intrinsics.areEqual(value.parent,
                        new PaymentResource())) {
                    composite.encodeSerializableElement(localDescriptor, 0, PaymentResourceSerializer.INSTANCE,
                            value.parent);
                }

                composite.endStructure(localDescriptor);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor localDescriptor = SetDefaultSerializer.DESCRIPTOR;
                CompositeDecoder composite = decoder.beginStructure(localDescriptor);
                composite.decodeSequentially();
                boolean isLoop = true;
                int index;
                // value holds the decoded parent and answer records which elements were seen.
                PaymentResource value = null;
                int answer = 0;
                while(isLoop) {
                    index = composite.decodeElementIndex(localDescriptor);
                    switch(index) {
                        case -1: {
                            isLoop = false;
                            break;
                        }
                        case 0: {
                            value = (PaymentResource)composite.decodeSerializableElement(localDescriptor, 0,
                                    PaymentResourceSerializer.INSTANCE, value);
                            // Bit 0 set means parent came from the input, so the constructor keeps
                            // it.
                            answer = answer | 1;
                            break;
                        }
                        default: {
                            // Any unknown index throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                composite.endStructure(localDescriptor);
                // For example, new SetDefault(1, p) keeps p, while new SetDefault(0, null) gets a
                // new PaymentResource.
                return new SetDefault(answer, value);
            }
        }

        /**
         * Shared companion through which callers get SetDefaultSerializer.
         */
        public static final SetDefault.Companion Companion = new SetDefault.Companion();

        public static final class Companion {
            public final KSerializer serializer() {
                return SetDefault.SetDefaultSerializer.INSTANCE;
            }
        }
    }


    /**
     * Same layout as Remove, under the parent's path followed by /list.
     */
    @io.ktor.resources.Resource(path = "/list")
    public static final class List {

        public final PaymentResource parent;

        public List() {
            this(0);
        }

        /**
         * When bit 0 of seenFlags is clear, a default parent is built; otherwise the decoded
         * parent is kept.
         */
        public List(int seenFlags, PaymentResource parent) {
            if ((seenFlags & 1) == 0) {
                this.parent = new PaymentResource();
            } else {
                this.parent = parent;
            }
        }

        /**
         * The int argument is ignored; the no-argument constructor relies on this overload.
         */
        public List(int i) {
            PaymentResource resource = new PaymentResource();
            parent = resource;
        }

        /**
         * Serializer for List, with parent as optional element 0.
         */
        public static final class ListSerializer implements GeneratedSerializer {
            public static final ListSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

            @Override
            public final SerialDescriptor getDescriptor() {
                return List.ListSerializer.DESCRIPTOR;
            }

            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[] { PaymentResourceSerializer.INSTANCE };
            }

            static {
                INSTANCE = new List.ListSerializer();
                PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                        "de.rendavia.mobileservice.payment.resource.PaymentResource.List", List.ListSerializer.INSTANCE,
                        1);
                // The optional flag lets input without parent decode to a List with a default
                // parent.
                descriptor.addElement("parent", true);
                // This path must match the Resource annotation on List.
                descriptor.pushClassAnnotation(new ResourcePath("/list"));
                DESCRIPTOR = descriptor;
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public void serialize(Encoder encoder, Object other) {
                List value = (List)other;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                PluginGeneratedSerialDescriptor localDescriptor = List.ListSerializer.DESCRIPTOR;
                CompositeEncoder composite = encoder.beginStructure(localDescriptor);
                List.Companion companion = List.Companion;
                // parent is written when defaults are encoded, or when it is not equal to a new
                // PaymentResource.
                if (composite.shouldEncodeElementDefault(localDescriptor, 0) || !Intrinsics.areEqual(value.parent,
                        new PaymentResource())) {
                    composite.encodeSerializableElement(localDescriptor, 0, PaymentResourceSerializer.INSTANCE,
                            value.parent);
                }

                composite.endStructure(localDescriptor);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor localDescriptor = ListSerializer.DESCRIPTOR;
                CompositeDecoder composite = decoder.beginStructure(localDescriptor);
                composite.decodeSequentially();
                boolean isLoop = true;
                int index;
                // answer is the presence bitmask and value the decoded parent; both start at their
                // empty values.
                int answer = 0;
                PaymentResource value = null;
                while(isLoop) {
                    index = composite.decodeElementIndex(localDescriptor);
                    switch(index) {
                        case -1: {
                            isLoop = false;
                            break;
                        }
                        case 0: {
                            value = (PaymentResource)composite.decodeSerializableElement(localDescriptor, 0,
                                    PaymentResourceSerializer.INSTANCE, value);
                            // Bit 0 marks parent as seen for the constructor.
                            answer = answer | 1;
                            break;
                        }
                        default: {
                            // Any index other than 0 or -1 throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                composite.endStructure(localDescriptor);
                // For example, new List(1, p) keeps p, while new List(0, null) builds a default
                // parent.
                return new List(answer, value);
            }
        }

        /**
         * Shared companion through which callers get ListSerializer.
         */
        public static final List.Companion Companion = new List.Companion();

        public static final class Companion {
            public final KSerializer serializer() {
                return List.ListSerializer.INSTANCE;
            }
        }
    }

    /**
     * Has no members; the PaymentResource static block creates one instance and does not keep it.
     */
    public static final class ResourceMarker {
    }
}
