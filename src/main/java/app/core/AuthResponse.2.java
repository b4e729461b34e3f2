/*
 * Holds an account response with a nullable email and a nullable account id, and carries a kotlinx
 * serializer for it. Deserialization reads the two elements into locals, records which ones
 * arrived in a bit mask, and hands the mask to the constructor. The constructor rejects the object
 * unless both bits are set. Serialization goes through the static write method, which emits both
 * elements even when they are null. The nested serializer is a singleton reached through
 * Companion.serializer().
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class AuthResponse {

    public static final Companion Companion = new Companion();

    private final String accountUid;

    private final String email;

    /**
     * The first argument is a bit mask of decoded elements: bit 1 for email and bit 2 for the
     * account id. Both must have been present, even if their value was null. For example, a mask
     * of 1 (email only) fails the check 3 != (1 & 3) and goes to the missing-field helper with the
     * descriptor.
     */
    public AuthResponse(int i, String str, String str2) {
        if (3 != (i & 3)) {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = AuthResponseSerializer.descriptor;
            AuthResponseSerializer.INSTANCE.getClass();
            SerializationHelpers.throwMissingFieldException(i, 3, pluginGeneratedSerialDescriptor);
            throw null;
        }
        this.email = str;
        this.accountUid = str2;
    }

    public static final void write(AuthResponse self, CompositeEncoder output, PluginGeneratedSerialDescriptor descriptor) {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Element indices 0 and 1 must match the order of the addElement calls in the descriptor
        // and the index branches in deserialize.
        output.encodeNullableSerializableElement(descriptor, 0, stringSerializer, self.email);
        output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, self.accountUid);
    }

    public final String getEmail() {
        return this.email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthResponse)) {
            return false;
        }
        AuthResponse authResponse = (AuthResponse) obj;
        return Intrinsics.areEqual(this.email, authResponse.email) && Intrinsics.areEqual(this.accountUid, authResponse.accountUid);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * hash(email) + hash(accountUid), with null counting as 0,
        // over the same fields that equals compares.
        String str = this.email;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.accountUid;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringConcat.concat(
          "AccountCustomerResponse(email=",
          this.email,
          ", accountUid=",
          this.accountUid,
          ")"
        );
    }

    public static final class AuthResponseSerializer implements GeneratedSerializer {

        public static final AuthResponseSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            AuthResponseSerializer accountCustomerResponseSerializer = new AuthResponseSerializer();
            INSTANCE = accountCustomerResponseSerializer;
            descriptor = new PluginGeneratedSerialDescriptor(
              "de.rendavia.mobileapi.model.auth.AccountCustomerResponse",
              accountCustomerResponseSerializer,
              2
            );
            // The account id is serialized under the name "uuid", not under its field name. Both
            // elements are marked as not optional, so an input missing either key leaves its bit
            // unset and fails in the constructor.
            descriptor.addElement("email", false);
            descriptor.addElement("uuid", false);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            ElementDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.prepare();
            int i = 0;
            String str = null;
            String str2 = null;
            boolean z = true;
            // Loops until decodeElementIndex returns -1, the end marker. Any index other than 0 or
            // 1 throws UnknownFieldException. Each branch passes the current local as the previous
            // value and sets its bit in the mask.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                        i |= 1;
                    } else if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                        i |= 2;
                    }
                } else {
                    z = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new AuthResponse(i, str, str2);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Both elements use the nullable wrapper, so a null in the input decodes to a null
            // field instead of failing.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{
              NullableSerializers.nullable(stringSerializer),
              NullableSerializers.nullable(stringSerializer)
            };
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return CodecHelpers.EMPTY_SERIALIZERS;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            AuthResponse self = (AuthResponse) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            AuthResponse.write(self, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

    }

    public static final class Companion {

        public final KSerializer<AuthResponse> serializer() {
            return AuthResponseSerializer.INSTANCE;
        }

    }

}
