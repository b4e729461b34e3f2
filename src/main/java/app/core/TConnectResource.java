/*
 * Declares the request paths of a connect service for Ktor Resources. TConnectResource marks the
 * base path, and four nested types each hold a parent TConnectResource and add their own sub-path.
 * Each type has a kotlinx.serialization serializer whose descriptor carries a ResourcePathImpl
 * copy of its @Resource path, so the path can be read from the descriptor at runtime. The nested
 * serializers encode and decode one optional parent element through TConnectResourceSerializer,
 * which reads and writes an empty structure. The four nested types differ only in path, serial
 * name and class names.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import io.ktor.resources.Resource;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@Resource(path = "/index.php/mobileService/connect")
public final class TConnectResource {

    public static final int STATIC_MARKER;

    static {
        STATIC_MARKER = 0;
        new ResourceCompanion();
    }

    /**
     * Authorize endpoint. Its one property, parent, is the enclosing base resource, so the base
     * path and /authorize can both be read from the descriptors.
     */
    @kotlinx.serialization.Serializable
    @Resource(path = "/authorize")
    public static final class AuthorizeResource {

        public static final Companion Companion = new Companion();
        public final TConnectResource parent;

        /**
         * Delegates to the int constructor, which ignores its argument, so this always yields a
         * fresh parent.
         */
        public AuthorizeResource() {
            this(0);
        }

        /**
         * Used by deserialize, where bit 0 of i records whether element 0 was read. With i = 0 (no
         * parent in the input) a new TConnectResource is created; with i = 1 the decoded parent is
         * kept as given.
         */
        public AuthorizeResource(int i, TConnectResource parent) {
            TConnectResource parent1;
            if ((i & 1) == 0) {
                parent1 = new TConnectResource();
            } else {
                parent1 = parent;
            }
            this.parent = parent1;
        }

        /**
         * The int argument is ignored; each call creates its own parent instance.
         */
        public AuthorizeResource(int i) {
            TConnectResource connect = new TConnectResource();
            this.parent = connect;
        }

        public static final class Companion {
            /**
             * Returns the shared serializer instance rather than creating one per call.
             */
            public final KSerializer<AuthorizeResource> serializer() {
                return AuthorizeSerializer.INSTANCE;
            }
        }

        public static final class AuthorizeSerializer implements GeneratedSerializer {
            /**
             * INSTANCE is declared before the static block below, so it is already set when the
             * descriptor receives it; moving it after the block would hand the descriptor null.
             */
            public static final AuthorizeSerializer INSTANCE = new AuthorizeSerializer();

            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Fixed serial name with one element. The true flag passed to addElement marks
                // parent as optional, which matches the default the constructor supplies.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.tconnect.resource.TConnectResource.Authorize", INSTANCE, 1);
                pluginGeneratedSerialDescriptor.addElement("parent", true);
                // Keep this path equal to the @Resource path on the class, because the descriptor
                // copy is what descriptor-based code reads.
                pluginGeneratedSerialDescriptor.pushClassAnnotation(new ResourcePathImpl("/authorize"));
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                beginStructure.decodeSequentially();
                int i = 1;
                TConnectResource parent2 = null;
                int seen = 0;
                // Loops until decodeElementIndex returns -1 (done). Index 0 reads parent, passing
                // in the earlier value, so a repeated key replaces it, and sets bit 0 of seen. Any
                // other index throws. Input with no fields leaves seen = 0, so the constructor
                // makes a fresh parent.
                while (i != 0) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        parent2 = beginStructure.decodeSerializableElement(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent2);
                        seen |= 1;
                    }
                }
                // Reached only when the loop ends normally; an unknown index throws before
                // endStructure.
                beginStructure.endStructure(descriptor2);
                return new AuthorizeResource(seen, parent2);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                // The type has no type parameters, so the shared empty array is returned.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // One serializer, aligned with element 0 of the descriptor.
                return new KSerializer[]{TConnectResourceSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                AuthorizeResource authorizeResource = (AuthorizeResource) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(authorizeResource, "value");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                Companion companion = AuthorizeResource.Companion;
                boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(descriptor2, 0);
                // TConnectResource declares no equals, so areEqual falls back to identity. A
                // stored parent never equals the instance built just for the test, so any non-null
                // parent passes the check below.
                TConnectResource parent = authorizeResource.parent;
                // parent is written when B() is true or when it differs, per Intrinsics.areEqual, from a fresh
                // TConnectResource. Otherwise it is left out, and decoding falls back to the
                // default.
                if (encodeDefaults || !Intrinsics.areEqual(parent, new TConnectResource())) {
                    beginStructure.encodeSerializableElement(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent);
                }
                beginStructure.endStructure(descriptor2);
            }
        }
    }

    /**
     * The base resource holds no state, and both constructors leave it empty; the int argument is
     * ignored.
     */
    public TConnectResource() {
    }

    public TConnectResource(int i) {
    }

    public static final class ResourceCompanion {
    }

    /**
     * Serializer for the base resource. Each nested serializer uses it for its parent element.
     */
    public static final class TConnectResourceSerializer implements GeneratedSerializer {
        public static final TConnectResourceSerializer INSTANCE = new TConnectResourceSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Zero elements: only the class annotation with the base path is attached, and
            // INSTANCE is set before this block for the same ordering reason as in the nested
            // serializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.tconnect.resource.TConnectResource", INSTANCE, 0);
            pluginGeneratedSerialDescriptor.pushClassAnnotation(new ResourcePathImpl("/index.php/mobileService/connect"));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            beginStructure.decodeSequentially();
            // With no elements, the only accepted index is -1. Any field in the input throws
            // UnknownFieldException before endStructure, while empty input yields a new
            // TConnectResource.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                beginStructure.endStructure(descriptor2);
                return new TConnectResource(0);
            }
            throw new UnknownFieldException(decodeElementIndex);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Empty, since the descriptor declares no elements.
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            TConnectResource tConnectResource = (TConnectResource) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(tConnectResource, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            // Writes an empty structure: begin, then end, with nothing encoded in between.
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            int marker = TConnectResource.STATIC_MARKER;
            beginStructure.endStructure(descriptor2);
        }
    }

    /**
     * List endpoint with the same shape as AuthorizeResource, using the /list sub-path and its own
     * serializer.
     */
    @kotlinx.serialization.Serializable
    @Resource(path = "/list")
    public static final class ListResource {

        public static final ListResourceCompanion Companion = new ListResourceCompanion();
        public final TConnectResource parent;

        public ListResource() {
            this(0);
        }

        /**
         * Only bit 0 of i matters. For example, i = 2 still has bit 0 clear and gets a fresh
         * parent, while i = 1 or i = 3 keeps the given one.
         */
        public ListResource(int i, TConnectResource parent) {
            TConnectResource parent1;
            if ((i & 1) == 0) {
                parent1 = new TConnectResource();
            } else {
                parent1 = parent;
            }
            this.parent = parent1;
        }

        /**
         * Ignores i; every call builds a separate parent, so two ListResource objects never share
         * one.
         */
        public ListResource(int i) {
            TConnectResource connect = new TConnectResource();
            this.parent = connect;
        }

        public static final class ListResourceCompanion {
            public final KSerializer<ListResource> serializer() {
                return ListResourceSerializer.INSTANCE;
            }
        }

        public static final class ListResourceSerializer implements GeneratedSerializer {
            /**
             * Declared ahead of the descriptor block so that it is non-null when passed in.
             */
            public static final ListResourceSerializer INSTANCE = new ListResourceSerializer();

            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Its own serial name, with one optional element named parent.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.tconnect.resource.TConnectResource.List", INSTANCE, 1);
                pluginGeneratedSerialDescriptor.addElement("parent", true);
                // Must stay equal to the /list path in the class annotation.
                pluginGeneratedSerialDescriptor.pushClassAnnotation(new ResourcePathImpl("/list"));
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                beginStructure.decodeSequentially();
                int i = 1;
                TConnectResource parent2 = null;
                int seen = 0;
                // Same loop as AuthorizeSerializer. The index sequence 0 then -1 gives seen = 1
                // and keeps the decoded parent, while index 1 throws because only element 0
                // exists.
                while (i != 0) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        parent2 = beginStructure.decodeSerializableElement(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent2);
                        seen |= 1;
                    }
                }
                beginStructure.endStructure(descriptor2);
                return new ListResource(seen, parent2);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // Element 0 uses TConnectResourceSerializer, which accepts only an empty
                // structure.
                return new KSerializer[]{TConnectResourceSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                ListResource listResource = (ListResource) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(listResource, "value");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                ListResourceCompanion companion = ListResource.Companion;
                boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(descriptor2, 0);
                TConnectResource parent = listResource.parent;
                // Same test as in AuthorizeSerializer: because equality is by identity, a non-null
                // parent is written whatever shouldEncodeElementDefault returns.
                if (encodeDefaults || !Intrinsics.areEqual(parent, new TConnectResource())) {
                    beginStructure.encodeSerializableElement(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent);
                }
                beginStructure.endStructure(descriptor2);
            }
        }
    }

    /**
     * Revoke endpoint, shaped like the other nested types, with the /revoke sub-path.
     */
    @kotlinx.serialization.Serializable
    @Resource(path = "/revoke")
    public static final class RevokeResource {

        public static final RevokeCompanion Companion = new RevokeCompanion();
        public final TConnectResource parent;

        public RevokeResource() {
            this(0);
        }

        /**
         * With seen = 0 a fresh parent is used; with bit 0 set the passed parent is stored
         * unchanged.
         */
        public RevokeResource(int i, TConnectResource parent) {
            TConnectResource parent1;
            if ((i & 1) == 0) {
                parent1 = new TConnectResource();
            } else {
                parent1 = parent;
            }
            this.parent = parent1;
        }

        public RevokeResource(int i) {
            // The argument plays no part; a new base resource is created each time.
            TConnectResource connect = new TConnectResource();
            this.parent = connect;
        }

        public static final class RevokeCompanion {
            public final KSerializer<RevokeResource> serializer() {
                return RevokeSerializer.INSTANCE;
            }
        }

        public static final class RevokeSerializer implements GeneratedSerializer {
            public static final RevokeSerializer INSTANCE = new RevokeSerializer();

            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Its own serial name, with one optional parent element at index 0.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.tconnect.resource.TConnectResource.Revoke", INSTANCE, 1);
                pluginGeneratedSerialDescriptor.addElement("parent", true);
                // Mirrors the /revoke path in the class annotation for descriptor-based readers.
                pluginGeneratedSerialDescriptor.pushClassAnnotation(new ResourcePathImpl("/revoke"));
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                beginStructure.decodeSequentially();
                int i = 1;
                TConnectResource parent2 = null;
                int seen = 0;
                // Exits on -1, reads parent on 0, and throws on any other index; a decode of an
                // empty object returns a RevokeResource with a new parent.
                while (i != 0) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        parent2 = beginStructure.decodeSerializableElement(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent2);
                        seen |= 1;
                    }
                }
                beginStructure.endStructure(descriptor2);
                return new RevokeResource(seen, parent2);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // The single child serializer must line up with the one descriptor element.
                return new KSerializer[]{TConnectResourceSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                RevokeResource revokeResource = (RevokeResource) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(revokeResource, "value");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                RevokeCompanion companion = RevokeResource.Companion;
                boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(descriptor2, 0);
                TConnectResource parent = revokeResource.parent;
                // With identity equality, this skips the element only if parent is that same fresh
                // object, which cannot happen here, so parent is encoded.
                if (encodeDefaults || !Intrinsics.areEqual(parent, new TConnectResource())) {
                    beginStructure.encodeSerializableElement(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent);
                }
                beginStructure.endStructure(descriptor2);
            }
        }
    }

    /**
     * Create-access-token endpoint, the fourth nested type, with the /create_access_token
     * sub-path.
     */
    @kotlinx.serialization.Serializable
    @Resource(path = "/create_access_token")
    public static final class CreateAccessTokenResource {

        public static final CreateAccessTokenCompanion Companion = new CreateAccessTokenCompanion();
        public final TConnectResource parent;

        public CreateAccessTokenResource() {
            this(0);
        }

        /**
         * Bit 0 of i chooses between a new parent and the given one, the same rule as in the other
         * nested types.
         */
        public CreateAccessTokenResource(int i, TConnectResource parent) {
            TConnectResource parent1;
            if ((i & 1) == 0) {
                parent1 = new TConnectResource();
            } else {
                parent1 = parent;
            }
            this.parent = parent1;
        }

        public CreateAccessTokenResource(int i) {
            // The int argument is ignored; the parent is always freshly created.
            TConnectResource connect = new TConnectResource();
            this.parent = connect;
        }

        public static final class CreateAccessTokenCompanion {
            public final KSerializer<CreateAccessTokenResource> serializer() {
                return CreateAccessTokenSerializer.INSTANCE;
            }
        }

        public static final class CreateAccessTokenSerializer implements GeneratedSerializer {
            public static final CreateAccessTokenSerializer INSTANCE = new CreateAccessTokenSerializer();

            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Its own serial name and one optional element, so input without parent still
                // decodes.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.tconnect.resource.TConnectResource.CreateAccessToken", INSTANCE, 1);
                pluginGeneratedSerialDescriptor.addElement("parent", true);
                // Must match the /create_access_token annotation on the class.
                pluginGeneratedSerialDescriptor.pushClassAnnotation(new ResourcePathImpl("/create_access_token"));
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                beginStructure.decodeSequentially();
                int i = 1;
                TConnectResource parent2 = null;
                int seen = 0;
                // Indices other than 0 and -1 throw. Two index-0 entries leave the later parent in
                // place and seen at 1.
                while (i != 0) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        parent2 = beginStructure.decodeSerializableElement(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent2);
                        seen |= 1;
                    }
                }
                beginStructure.endStructure(descriptor2);
                // seen is 0 or 1 here, since only bit 0 is ever set.
                return new CreateAccessTokenResource(seen, parent2);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{TConnectResourceSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                CreateAccessTokenResource createAccessTokenResource = (CreateAccessTokenResource) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(createAccessTokenResource, "value");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                CreateAccessTokenCompanion companion = CreateAccessTokenResource.Companion;
                boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(descriptor2, 0);
                TConnectResource parent = createAccessTokenResource.parent;
                // As in the other nested serializers, a non-null parent fails the identity
                // comparison and is therefore always encoded.
                if (encodeDefaults || !Intrinsics.areEqual(parent, new TConnectResource())) {
                    beginStructure.encodeSerializableElement(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent);
                }
                beginStructure.endStructure(descriptor2);
            }
        }
    }
}
