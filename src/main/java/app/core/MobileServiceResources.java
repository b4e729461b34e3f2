package app.core;

/**
 * Each nested resource has no fields; it is identified only by its path and serial name.
 */
public final class MobileServiceResources {

    @kv7(path = "/index.php/mobileService/logout")
    public static final class LogoutResource {
        public static final LogoutResourceCompanion Companion;

        static {
            Companion = new LogoutResourceCompanion();
        }

        public LogoutResource() {
        }

        /**
         * seen is ignored; the deserializer builds instances through this constructor.
         */
        public LogoutResource(int seen) {
        }

        public static final class LogoutResourceCompanion {
        }

        public static final class LogoutResourceSerializer implements lo3 {
            public static final LogoutResourceSerializer INSTANCE;
            public static final j57 descriptor;

            static {
                LogoutResourceSerializer kSerializer = new LogoutResourceSerializer();
                INSTANCE = kSerializer;
                // Zero elements: the descriptor carries only the serial name and the path
                // annotation, which must match the class annotation.
                final j57 classDescriptor = new j57("de.rendavia.mobileservice.login.resource.LoginResource.LOGOUT", kSerializer, 0);
                classDescriptor.n(new ResourcePathAnnotation("/index.php/mobileService/logout"));
                descriptor = classDescriptor;
            }

            @Override
            public final iw4<?>[] c() {
                return j41.g;
            }

            @Override
            public final iw4<?>[] d() {
                // No child serializers are returned, since the type has no properties.
                return new iw4[0];
            }

            @Override
            public final Object b(a62 decoder) {
                vi4.f(decoder, "decoder");
                j57 descriptor2 = descriptor;
                gf1 beginStructure = decoder.b(descriptor2);
                beginStructure.K();
                // With zero elements, n must report -1 straight away; any other index throws tba
                // carrying that index.
                int decodeElementIndex = beginStructure.n(descriptor2);
                if (decodeElementIndex != -1) {
                    throw new tba(decodeElementIndex);
                }
                beginStructure.c(descriptor2);
                return new LogoutResource(0);
            }

            @Override
            public final ne8 a() {
                return descriptor;
            }

            @Override
            public final void e(qo2 encoder, Object obj) {
                LogoutResource value = (LogoutResource) obj;
                vi4.f(encoder, "encoder");
                vi4.f(value, "value");
                j57 descriptor2 = descriptor;
                if1 beginStructure = encoder.b(descriptor2);
                LogoutResourceCompanion companion = LogoutResource.Companion;
                beginStructure.c(descriptor2);
            }
        }
    }

    /**
     * Same shape as LogoutResource; only the path and serial name differ.
     */
    @kv7(path = "/index.php/mobileService/login")
    public static final class LoginResource {
        public static final LoginResourceCompanion Companion;

        static {
            Companion = new LoginResourceCompanion();
        }

        public LoginResource() {
        }

        public LoginResource(int seen) {
        }

        public static final class LoginResourceCompanion {
        }

        public static final class LoginResourceSerializer implements lo3 {
            public static final LoginResourceSerializer INSTANCE;
            public static final j57 descriptor;

            static {
                LoginResourceSerializer kSerializer = new LoginResourceSerializer();
                INSTANCE = kSerializer;
                final j57 classDescriptor = new j57("de.rendavia.mobileservice.login.resource.LoginResource.LOGIN", kSerializer, 0);
                classDescriptor.n(new ResourcePathAnnotation("/index.php/mobileService/login"));
                descriptor = classDescriptor;
            }

            @Override
            public final iw4<?>[] c() {
                return j41.g;
            }

            @Override
            public final iw4<?>[] d() {
                return new iw4[0];
            }

            @Override
            public final Object b(a62 decoder) {
                vi4.f(decoder, "decoder");
                j57 descriptor2 = descriptor;
                gf1 beginStructure = decoder.b(descriptor2);
                beginStructure.K();
                int decodeElementIndex = beginStructure.n(descriptor2);
                // As for logout, any element index other than -1 is rejected with tba.
                if (decodeElementIndex != -1) {
                    throw new tba(decodeElementIndex);
                }
                beginStructure.c(descriptor2);
                return new LoginResource(0);
            }

            @Override
            public final ne8 a() {
                return descriptor;
            }

            @Override
            public final void e(qo2 encoder, Object obj) {
                LoginResource value = (LoginResource) obj;
                vi4.f(encoder, "encoder");
                vi4.f(value, "value");
                j57 descriptor2 = descriptor;
                // Nothing is encoded between begin and c, since the type has no fields.
                if1 beginStructure = encoder.b(descriptor2);
                LoginResourceCompanion companion = LoginResource.Companion;
                beginStructure.c(descriptor2);
            }
        }
    }
}
