package app.core;

/**
 * Root of the connect endpoints. This path must match the ResourcePathImpl given to the serializer
 * descriptor, and the nested resources reach it through their parent field.
 */
@kv7(path = "/index.php/mobileService/connect")
public final class TConnectResource {

    /**
     * Always 0. The serializer reads it but writes nothing from it.
     */
    public static final int STATIC_MARKER;

    static {
        STATIC_MARKER = 0;
        new ResourceCompanion();
    }

    /**
     * Authorize endpoint under the connect root. parent defaults to a fresh TConnectResource when
     * none is given.
     */
    @kv7(path = "/authorize")
    public static final class AuthorizeResource {

        public static final AuthorizeCompanion Companion = new AuthorizeCompanion();
        public final TConnectResource parent;

        /**
         * Delegates to the int constructor, which ignores its argument.
         */
        public AuthorizeResource() {
            this(0);
        }

        /**
         * Used by the decoder. Bit 0 of i is set only when parent was read; otherwise a fresh
         * TConnectResource is used, so a missing element never leaves parent null.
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
         * The argument is ignored, and parent is always a fresh TConnectResource.
         */
        public AuthorizeResource(int i) {
            TConnectResource connect = new TConnectResource();
            this.parent = connect;
        }

        public static final class AuthorizeCompanion {
        }

        public static final class AuthorizeSerializer implements lo3 {
            public static final AuthorizeSerializer INSTANCE = new AuthorizeSerializer();

            public static final j57 descriptor;

            static {
                // The element count of 1 must stay in step with the single element added below.
                j57 pluginGeneratedSerialDescriptor = new j57("de.rendavia.mobileservice.tconnect.resource.TConnectResource.Authorize", INSTANCE, 1);
                // parent is element index 0, the only index b() and e() accept. true marks it
                // optional, matching the default in the bitmask constructor.
                pluginGeneratedSerialDescriptor.m("parent", true);
                // Carries the same path as the class annotation.
                pluginGeneratedSerialDescriptor.n(new ResourcePathImpl("/authorize"));
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final ne8 a() {
                return descriptor;
            }

            @Override
            public final Object b(a62 decoder) {
                vi4.f(decoder, "decoder");
                j57 descriptor2 = descriptor;
                gf1 beginStructure = decoder.b(descriptor2);
                beginStructure.K();
                int i = 1;
                TConnectResource parent2 = null;
                int i2 = 0;
                // Reads elements until n() returns -1. Any index other than 0 throws
                // UnknownFieldException, and a repeated parent is decoded with the previous value
                // passed back in.
                while (i != 0) {
                    int decodeElementIndex = beginStructure.n(descriptor2);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        parent2 = (TConnectResource) beginStructure.o(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent2);
                        // Records that parent was present, for the bitmask constructor.
                        i2 |= 1;
                    }
                }
                beginStructure.c(descriptor2);
                return new AuthorizeResource(i2, parent2);
            }

            @Override
            public final iw4<?>[] c() {
                return j41.g;
            }

            @Override
            public final iw4<?>[] d() {
                // Child serializers in element order, so index 0 is parent.
                return new iw4[]{TConnectResourceSerializer.INSTANCE};
            }

            @Override
            public final void e(qo2 encoder, Object value) {
                AuthorizeResource authorizeResource = (AuthorizeResource) value;
                vi4.f(encoder, "encoder");
                vi4.f(authorizeResource, "value");
                j57 descriptor2 = descriptor;
                if1 beginStructure = encoder.b(descriptor2);
                AuthorizeCompanion companion = AuthorizeResource.Companion;
                boolean encodeDefaults = beginStructure.B(descriptor2);
                TConnectResource parent = authorizeResource.parent;
                // parent is written when B() is true or when it differs, per vi4.a, from a fresh
                // TConnectResource. Otherwise it is left out, and decoding falls back to the
                // default.
                if (encodeDefaults || !vi4.a(parent, new TConnectResource())) {
                    beginStructure.v(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent);
                }
                beginStructure.c(descriptor2);
            }
        }
    }

    public TConnectResource() {
    }

    /**
     * The argument is ignored.
     */
    public TConnectResource(int i) {
    }

    public static final class ResourceCompanion {
    }

    /**
     * Serializer for the root resource, which has no elements.
     */
    public static final class TConnectResourceSerializer implements lo3 {
        public static final TConnectResourceSerializer INSTANCE = new TConnectResourceSerializer();

        public static final j57 descriptor;

        static {
            // Element count 0, since the root has no fields, only its path.
            j57 pluginGeneratedSerialDescriptor = new j57("de.rendavia.mobileservice.tconnect.resource.TConnectResource", INSTANCE, 0);
            pluginGeneratedSerialDescriptor.n(new ResourcePathImpl("/index.php/mobileService/connect"));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final ne8 a() {
            return descriptor;
        }

        @Override
        public final Object b(a62 decoder) {
            vi4.f(decoder, "decoder");
            j57 descriptor2 = descriptor;
            gf1 beginStructure = decoder.b(descriptor2);
            beginStructure.K();
            // Expects the structure to end at once; any element index throws
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.n(descriptor2);
            if (decodeElementIndex == -1) {
                beginStructure.c(descriptor2);
                return new TConnectResource(0);
            }
            throw new UnknownFieldException(decodeElementIndex);
        }

        @Override
        public final iw4<?>[] c() {
            return j41.g;
        }

        @Override
        public final iw4<?>[] d() {
            return new iw4[0];
        }

        /**
         * Writes an empty structure: begin, then end.
         */
        @Override
        public final void e(qo2 encoder, Object value) {
            TConnectResource tConnectResource = (TConnectResource) value;
            vi4.f(encoder, "encoder");
            vi4.f(tConnectResource, "value");
            j57 descriptor2 = descriptor;
            if1 beginStructure = encoder.b(descriptor2);
            int marker = TConnectResource.STATIC_MARKER;
            beginStructure.c(descriptor2);
        }
    }

    /**
     * List endpoint, with the same structure and parent rules as AuthorizeResource.
     */
    @kv7(path = "/list")
    public static final class ListResource {

        public static final ListResourceCompanion Companion = new ListResourceCompanion();
        public final TConnectResource parent;

        public ListResource() {
            this(0);
        }

        /**
         * Bit 0 of i marks a decoded parent; without it, a fresh TConnectResource is used.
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
         * The argument is ignored.
         */
        public ListResource(int i) {
            TConnectResource connect = new TConnectResource();
            this.parent = connect;
        }

        public static final class ListResourceCompanion {
        }

        public static final class ListResourceSerializer implements lo3 {
            public static final ListResourceSerializer INSTANCE = new ListResourceSerializer();

            public static final j57 descriptor;

            static {
                // Element count 1 matches the single parent element at index 0.
                j57 pluginGeneratedSerialDescriptor = new j57("de.rendavia.mobileservice.tconnect.resource.TConnectResource.List", INSTANCE, 1);
                pluginGeneratedSerialDescriptor.m("parent", true);
                pluginGeneratedSerialDescriptor.n(new ResourcePathImpl("/list"));
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final ne8 a() {
                return descriptor;
            }

            @Override
            public final Object b(a62 decoder) {
                vi4.f(decoder, "decoder");
                j57 descriptor2 = descriptor;
                gf1 beginStructure = decoder.b(descriptor2);
                beginStructure.K();
                int i = 1;
                TConnectResource parent2 = null;
                int i2 = 0;
                // -1 ends the loop, 0 is parent, and any other index throws.
                while (i != 0) {
                    int decodeElementIndex = beginStructure.n(descriptor2);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        parent2 = (TConnectResource) beginStructure.o(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent2);
                        i2 |= 1;
                    }
                }
                beginStructure.c(descriptor2);
                return new ListResource(i2, parent2);
            }

            @Override
            public final iw4<?>[] c() {
                return j41.g;
            }

            @Override
            public final iw4<?>[] d() {
                return new iw4[]{TConnectResourceSerializer.INSTANCE};
            }

            @Override
            public final void e(qo2 encoder, Object value) {
                ListResource listResource = (ListResource) value;
                vi4.f(encoder, "encoder");
                vi4.f(listResource, "value");
                j57 descriptor2 = descriptor;
                if1 beginStructure = encoder.b(descriptor2);
                ListResourceCompanion companion = ListResource.Companion;
                boolean encodeDefaults = beginStructure.B(descriptor2);
                TConnectResource parent = listResource.parent;
                // parent is omitted when B() is false and it matches a fresh TConnectResource.
                if (encodeDefaults || !vi4.a(parent, new TConnectResource())) {
                    beginStructure.v(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent);
                }
                beginStructure.c(descriptor2);
            }
        }
    }

    /**
     * Revoke endpoint, with the same structure and parent rules as AuthorizeResource.
     */
    @kv7(path = "/revoke")
    public static final class RevokeResource {

        public static final RevokeCompanion Companion = new RevokeCompanion();
        public final TConnectResource parent;

        public RevokeResource() {
            this(0);
        }

        /**
         * Bit 0 of i marks a decoded parent; without it, a fresh TConnectResource is used.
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

        /**
         * The argument is ignored.
         */
        public RevokeResource(int i) {
            TConnectResource connect = new TConnectResource();
            this.parent = connect;
        }

        public static final class RevokeCompanion {
        }

        public static final class RevokeSerializer implements lo3 {
            public static final RevokeSerializer INSTANCE = new RevokeSerializer();

            public static final j57 descriptor;

            static {
                // Element count 1 matches the single parent element at index 0.
                j57 pluginGeneratedSerialDescriptor = new j57("de.rendavia.mobileservice.tconnect.resource.TConnectResource.Revoke", INSTANCE, 1);
                pluginGeneratedSerialDescriptor.m("parent", true);
                pluginGeneratedSerialDescriptor.n(new ResourcePathImpl("/revoke"));
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final ne8 a() {
                return descriptor;
            }

            @Override
            public final Object b(a62 decoder) {
                vi4.f(decoder, "decoder");
                j57 descriptor2 = descriptor;
                gf1 beginStructure = decoder.b(descriptor2);
                beginStructure.K();
                int i = 1;
                TConnectResource parent2 = null;
                int i2 = 0;
                // -1 ends the loop, 0 is parent, and any other index throws.
                while (i != 0) {
                    int decodeElementIndex = beginStructure.n(descriptor2);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        parent2 = (TConnectResource) beginStructure.o(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent2);
                        i2 |= 1;
                    }
                }
                beginStructure.c(descriptor2);
                return new RevokeResource(i2, parent2);
            }

            @Override
            public final iw4<?>[] c() {
                return j41.g;
            }

            @Override
            public final iw4<?>[] d() {
                return new iw4[]{TConnectResourceSerializer.INSTANCE};
            }

            @Override
            public final void e(qo2 encoder, Object value) {
                RevokeResource revokeResource = (RevokeResource) value;
                vi4.f(encoder, "encoder");
                vi4.f(revokeResource, "value");
                j57 descriptor2 = descriptor;
                if1 beginStructure = encoder.b(descriptor2);
                RevokeCompanion companion = RevokeResource.Companion;
                boolean encodeDefaults = beginStructure.B(descriptor2);
                TConnectResource parent = revokeResource.parent;
                // parent is omitted when B() is false and it matches a fresh TConnectResource.
                if (encodeDefaults || !vi4.a(parent, new TConnectResource())) {
                    beginStructure.v(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent);
                }
                beginStructure.c(descriptor2);
            }
        }
    }

    /**
     * Access-token endpoint, with the same structure and parent rules as AuthorizeResource.
     */
    @kv7(path = "/create_access_token")
    public static final class CreateAccessTokenResource {

        public static final CreateAccessTokenCompanion Companion = new CreateAccessTokenCompanion();
        public final TConnectResource parent;

        public CreateAccessTokenResource() {
            this(0);
        }

        /**
         * Bit 0 of i marks a decoded parent; without it, a fresh TConnectResource is used.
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

        /**
         * The argument is ignored.
         */
        public CreateAccessTokenResource(int i) {
            TConnectResource connect = new TConnectResource();
            this.parent = connect;
        }

        public static final class CreateAccessTokenCompanion {
        }

        public static final class CreateAccessTokenSerializer implements lo3 {
            public static final CreateAccessTokenSerializer INSTANCE = new CreateAccessTokenSerializer();

            public static final j57 descriptor;

            static {
                // Element count 1 matches the single parent element at index 0.
                j57 pluginGeneratedSerialDescriptor = new j57("de.rendavia.mobileservice.tconnect.resource.TConnectResource.CreateAccessToken", INSTANCE, 1);
                pluginGeneratedSerialDescriptor.m("parent", true);
                pluginGeneratedSerialDescriptor.n(new ResourcePathImpl("/create_access_token"));
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final ne8 a() {
                return descriptor;
            }

            @Override
            public final Object b(a62 decoder) {
                vi4.f(decoder, "decoder");
                j57 descriptor2 = descriptor;
                gf1 beginStructure = decoder.b(descriptor2);
                beginStructure.K();
                int i = 1;
                TConnectResource parent2 = null;
                int i2 = 0;
                // -1 ends the loop, 0 is parent, and any other index throws.
                while (i != 0) {
                    int decodeElementIndex = beginStructure.n(descriptor2);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        parent2 = (TConnectResource) beginStructure.o(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent2);
                        i2 |= 1;
                    }
                }
                beginStructure.c(descriptor2);
                return new CreateAccessTokenResource(i2, parent2);
            }

            @Override
            public final iw4<?>[] c() {
                return j41.g;
            }

            @Override
            public final iw4<?>[] d() {
                return new iw4[]{TConnectResourceSerializer.INSTANCE};
            }

            @Override
            public final void e(qo2 encoder, Object value) {
                CreateAccessTokenResource createAccessTokenResource = (CreateAccessTokenResource) value;
                vi4.f(encoder, "encoder");
                vi4.f(createAccessTokenResource, "value");
                j57 descriptor2 = descriptor;
                if1 beginStructure = encoder.b(descriptor2);
                CreateAccessTokenCompanion companion = CreateAccessTokenResource.Companion;
                boolean encodeDefaults = beginStructure.B(descriptor2);
                TConnectResource parent = createAccessTokenResource.parent;
                // parent is omitted when B() is false and it matches a fresh TConnectResource.
                if (encodeDefaults || !vi4.a(parent, new TConnectResource())) {
                    beginStructure.v(descriptor2, 0, TConnectResourceSerializer.INSTANCE, parent);
                }
                beginStructure.c(descriptor2);
            }
        }
    }
}
