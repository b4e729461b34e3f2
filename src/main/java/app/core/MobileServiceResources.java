/*
 * Declares two Ktor resource types for the login and logout endpoints under
 * /index.php/mobileService. Each is a class with no fields and has its own kotlinx.serialization
 * serializer. Each serializer's descriptor has zero elements and carries a ResourcePathAnnotation
 * with the same path as the class's @Resource, so code reading the descriptor's annotations finds
 * the endpoint path. Serializing writes an empty structure, and deserializing accepts only an
 * empty one and returns a new instance. Each class's Companion hands out its serializer singleton.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import io.ktor.resources.Resource;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class MobileServiceResources {

    /**
     * Binds the class to the logout path; the serializer's descriptor repeats that path as a class
     * annotation.
     */
    @Serializable
    @Resource(path = "/index.php/mobileService/logout")
    public static final class LogoutResource {
        /**
         * Set in the static initializer; Companion.serializer() is the way to reach
         * LogoutResourceSerializer.INSTANCE.
         */
        public static final Companion Companion;

        static {
            Companion = new Companion();
        }

        public LogoutResource() {
        }

        /**
         * The int argument is not read; deserialize calls this overload with 0.
         */
        public LogoutResource(int seen) {
        }

        public static final class Companion {
            public final KSerializer<LogoutResource> serializer() {
                return LogoutResourceSerializer.INSTANCE;
            }
        }

        /**
         * Serializer for a type without properties: the descriptor declares zero elements, so the
         * child and type-parameter serializer arrays are both empty.
         */
        public static final class LogoutResourceSerializer implements GeneratedSerializer {
            public static final LogoutResourceSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                LogoutResourceSerializer kSerializer = new LogoutResourceSerializer();
                INSTANCE = kSerializer;
                // The descriptor gets this same serializer and an element count of 0, matching the
                // empty childSerializers array; its serial name ends in LOGOUT.
                final PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.login.resource.LoginResource.LOGOUT", kSerializer, 0);
                // Keeps the descriptor's path the same string as the class's @Resource path, so
                // both sources name the same endpoint.
                classDescriptor.pushClassAnnotation(new ResourcePathAnnotation("/index.php/mobileService/logout"));
                descriptor = classDescriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[0];
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                beginStructure.decodeSequentially();
                // With zero elements, n must report -1 straight away; any other index throws UnknownFieldException
                // carrying that index.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex != -1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // Reached only when no element index was reported, so an empty structure is the
                // only accepted input.
                beginStructure.endStructure(descriptor2);
                // A new instance on every call, which is harmless because instances hold no state.
                return new LogoutResource(0);
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                // A non-LogoutResource argument fails at this cast; null passes the cast and is
                // rejected by checkNotNullParameter.
                LogoutResource value = (LogoutResource) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                // Nothing is encoded between beginStructure and endStructure, giving an empty
                // structure that deserialize accepts.
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                Companion companion = LogoutResource.Companion;
                beginStructure.endStructure(descriptor2);
            }
        }
    }

    /**
     * Same shape as LogoutResource, but bound to the login path.
     */
    @Serializable
    @Resource(path = "/index.php/mobileService/login")
    public static final class LoginResource {
        /**
         * Set in the static initializer; Companion.serializer() returns
         * LoginResourceSerializer.INSTANCE.
         */
        public static final Companion Companion;

        static {
            Companion = new Companion();
        }

        public LoginResource() {
        }

        /**
         * The int argument is not read; deserialize passes 0.
         */
        public LoginResource(int seen) {
        }

        public static final class Companion {
            public final KSerializer<LoginResource> serializer() {
                return LoginResourceSerializer.INSTANCE;
            }
        }

        /**
         * Zero-element serializer like the logout one, with its own descriptor and annotation.
         */
        public static final class LoginResourceSerializer implements GeneratedSerializer {
            public static final LoginResourceSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                LoginResourceSerializer kSerializer = new LoginResourceSerializer();
                INSTANCE = kSerializer;
                // Serial name ends in LOGIN; the element count of 0 matches the empty
                // childSerializers array.
                final PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.login.resource.LoginResource.LOGIN", kSerializer, 0);
                // Must carry the same path string as the class's @Resource for the two to agree.
                classDescriptor.pushClassAnnotation(new ResourcePathAnnotation("/index.php/mobileService/login"));
                descriptor = classDescriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[0];
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                beginStructure.decodeSequentially();
                // Same rule as the logout serializer: any index other than -1 means an unexpected
                // field and throws.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex != -1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                beginStructure.endStructure(descriptor2);
                // Returns a fresh instance on every call.
                return new LoginResource(0);
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                LoginResource value = (LoginResource) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                PluginGeneratedSerialDescriptor descriptor2 = descriptor;
                // Begins and immediately ends the structure, so the encoded form is empty.
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                Companion companion = LoginResource.Companion;
                beginStructure.endStructure(descriptor2);
            }
        }
    }
}
