/*
 * Holds an email and a password for kotlinx.serialization. serialize goes through writeSelf, and
 * deserialize collects the elements plus a bit mask that the mask-taking constructor checks before
 * building the object. Companion.serializer hands out the single Serializer instance.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AccountCreateRequest {
    public static final Companion Companion = new Companion();
    private final String email;
    private final String password;

    /**
     * Only the low two bits are tested. For example, seen = 1 (only the email read) gives 1 & 3 =
     * 1, so throwMissingFieldException is called with 1 and 3, while seen = 7 passes.
     */
    public AccountCreateRequest(int seen, String email, String password) {
        // both fields are required in the serialized form
        if (3 != (seen & 3)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.descriptor);
            throw null;
        }
        this.email = email;
        this.password = password;
    }

    /**
     * Rejects a null email or password, unlike the mask constructor, which relies on the decoder
     * having read both values.
     */
    public AccountCreateRequest(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    /**
     * Writes both elements unconditionally at indices 0 and 1, which must match the element order
     * in the descriptor.
     */
    public static final void writeSelf(AccountCreateRequest request, CompositeEncoder output, PluginGeneratedSerialDescriptor descriptor) {
        output.encodeStringElement(descriptor, 0, request.email);
        output.encodeStringElement(descriptor, 1, request.password);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountCreateRequest)) {
            return false;
        }
        AccountCreateRequest other = (AccountCreateRequest) o;
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, other.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the email hash plus the password hash, matching equals, which
        // compares both strings.
        int result = email.hashCode() * 31;
        return password.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AccountCreateRequest(email=" + email + ", password=" + password + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * is constructed with it.
         */
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has a fixed serial name and two elements, and passing false to
            // addElement marks each element as not optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.auth.AccountCreateRequest", INSTANCE, 2);
            serialDescriptor.addElement("email", false);
            serialDescriptor.addElement("password", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Elements can come in any order until index -1. An unknown index throws UnknownFieldException. A repeated
         * index overwrites the earlier value. A missing field stays null and is caught by the seen
         * mask in the constructor.
         */
        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // All element reads fall between beginStructure and endStructure on the same
            // descriptor.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            String email = null;
            int reading = 1;
            String password = null;
            int seen = 0;
            // seen gains bit 1 for index 0 and bit 2 for index 1, so a repeated element leaves the
            // mask unchanged.
            while (reading != 0) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        password = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    email = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(serialDescriptor);
            return new AccountCreateRequest(seen, email, password);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Array positions match the element indices, 0 for email and 1 for password.
            KSerializer[] serializers = new KSerializer[2];
            // Both elements share the serializer StringSerializer.INSTANCE.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            // A value of another type throws ClassCastException at this cast, before the null
            // checks run.
            AccountCreateRequest value = (AccountCreateRequest) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            AccountCreateRequest.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the singleton Serializer rather than a new instance.
         */
        public final KSerializer<AccountCreateRequest> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
