/*
 * Holds a seven-value token response and converts it to and from kotlinx.serialization formats
 * under snake_case keys such as access_token, token_type and expires_in. Serializer.deserialize
 * reads keys in any order into locals and records each key read as one bit in a mask. It then
 * hands the mask to the mask constructor, which refuses to build the object unless all seven keys
 * arrived. Serializer.serialize opens a structure and delegates to writeSelf, which writes the
 * seven elements in index order. Companion.serializer exposes the single Serializer instance,
 * which is shared by every caller.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AuthorizationTokenDto {
    /**
     * The static Companion gives Kotlin-style access to serializer() and holds no state of its
     * own.
     */
    public static final Companion Companion = new Companion();
    /**
     * All seven fields are immutable and set only by the mask constructor. accessToken, tokenType
     * and scope are written with encodeStringElement, so they must be non-null when encoding.
     * expiresIn, refreshToken, refreshExpiresIn and sessionState may be null.
     */
    private final String accessToken;
    private final Long expiresIn;
    private final Long refreshExpiresIn;
    private final String refreshToken;
    private final String scope;
    private final String sessionState;
    private final String tokenType;

    /**
     * Mask 127 covers bits 1 through 64, one bit per element, so every key must have been read
     * even when its value is null. For example, input without session_state gives 63 and is
     * rejected via PluginExceptionsKt.throwMissingFieldException and throw null.
     */
    public AuthorizationTokenDto(int i, String str, String str2, Long l, String str3, String str4, Long l2, String str5) {
        if (127 != (i & 127)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 127, Serializer.descriptor);
            throw null;
        }
        // Arguments arrive in element-index order, from 0 (access_token) to 6 (session_state), and
        // deserialize must keep that order when it calls this constructor. The assignments follow
        // that index order, not the field declaration order.
        this.accessToken = str;
        this.tokenType = str2;
        this.expiresIn = l;
        this.refreshToken = str3;
        this.scope = str4;
        this.refreshExpiresIn = l2;
        this.sessionState = str5;
    }

    /**
     * Writes elements 0 to 6 in index order and makes no shouldEncodeElementDefault check, so
     * every element, including a null one, is handed to the encoder. The four nullable values go
     * through encodeNullableSerializableElement with the Long or String serializer. Callers must
     * run this between beginStructure and endStructure on the same descriptor, as serialize does.
     */
    public static final void writeSelf(AuthorizationTokenDto authorizationTokenDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, authorizationTokenDto.accessToken);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, authorizationTokenDto.tokenType);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, longSerializer, authorizationTokenDto.expiresIn);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, authorizationTokenDto.refreshToken);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, authorizationTokenDto.scope);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, longSerializer, authorizationTokenDto.refreshExpiresIn);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, authorizationTokenDto.sessionState);
    }

    /**
     * Only accessToken, refreshToken and scope have getters. The other four fields are reached
     * only through equals, hashCode, toString and serialization.
     */
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getScope() {
        return this.scope;
    }

    /**
     * Compares all seven fields with Intrinsics.areEqual, which counts two nulls as equal, and
     * returns false at the first mismatch. Any object that is not an AuthorizationTokenDto, null
     * included, is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorizationTokenDto)) {
            return false;
        }
        AuthorizationTokenDto authorizationTokenDto = (AuthorizationTokenDto) obj;
        if (!Intrinsics.areEqual(this.accessToken, authorizationTokenDto.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenType, authorizationTokenDto.tokenType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresIn, authorizationTokenDto.expiresIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, authorizationTokenDto.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scope, authorizationTokenDto.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshExpiresIn, authorizationTokenDto.refreshExpiresIn)) {
            return false;
        }
        return Intrinsics.areEqual(this.sessionState, authorizationTokenDto.sessionState);
    }

    /**
     * Uses the same seven fields that equals compares, with a factor of 31 between steps.
     * HashCombiner.combine folds in tokenType and scope, and each nullable field adds 0 when it is
     * null. accessToken is dereferenced directly, so a null accessToken throws
     * NullPointerException here.
     */
    @Override
    public final int hashCode() {
        int c = HashCombiner.combine(this.tokenType, this.accessToken.hashCode() * 31, 31);
        Long l = this.expiresIn;
        int hashCode = (c + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.refreshToken;
        int c2 = HashCombiner.combine(this.scope, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31);
        Long l2 = this.refreshExpiresIn;
        int hashCode2 = (c2 + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str2 = this.sessionState;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    /**
     * Lists all seven fields as name=value pairs, both token values included. StringBuilder.append
     * writes a null field as the text null.
     */
    @Override
    public final String toString() {
        String str = this.accessToken;
        String str2 = this.tokenType;
        Long l = this.expiresIn;
        String str3 = this.refreshToken;
        String str4 = this.scope;
        Long l2 = this.refreshExpiresIn;
        String str5 = this.sessionState;
        StringBuilder b = new StringBuilder("AuthorizationTokenDto(accessToken=").append(str).append(", tokenType=").append(str2).append(", expiresIn=");
        b.append(l);
        b.append(", refreshToken=");
        b.append(str3);
        b.append(", scope=");
        b.append(str4);
        b.append(", refreshExpiresIn=");
        b.append(l2);
        b.append(", sessionState=");
        b.append(str5);
        b.append(")");
        return b.toString();
    }

    /**
     * This is a singleton GeneratedSerializer. The descriptor, writeSelf, deserialize and the mask
     * constructor all address elements by index 0 to 6, so a key added or reordered here must
     * change in all four.
     */
    public static final class Serializer implements GeneratedSerializer {
        /**
         * INSTANCE is declared before descriptor, so in textual static-initialization order it
         * already exists when the static block passes it to the descriptor.
         */
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Seven elements are registered with isOptional false, so the format treats every key
            // as required. The order of the addElement calls fixes each key's index.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobility.auth.oauth.AuthorizationTokenDto", INSTANCE, 7);
            pluginGeneratedSerialDescriptor.addElement("access_token", false);
            pluginGeneratedSerialDescriptor.addElement("token_type", false);
            pluginGeneratedSerialDescriptor.addElement("expires_in", false);
            pluginGeneratedSerialDescriptor.addElement("refresh_token", false);
            pluginGeneratedSerialDescriptor.addElement("scope", false);
            pluginGeneratedSerialDescriptor.addElement("refresh_expires_in", false);
            pluginGeneratedSerialDescriptor.addElement("session_state", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // Indices 2, 3, 5 and 6 are wrapped by BuiltinSerializersKt.getNullable. These are the same indices that
            // writeSelf writes with F and b reads with N.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Opens a structure and ignores the result of decodeSequentially. It loops on
         * decodeElementIndex until that returns -1. Each value is stored in a local, and its bit,
         * 1 for index 0 up to 64 for index 6, is OR-ed into i2. endStructure runs before the
         * constructor, which performs the missing-key check.
         */
        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder c = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            c.decodeSequentially();
            String str3 = null;
            Long l3 = null;
            String str4 = null;
            Long l4 = null;
            String str5 = null;
            String str6 = null;
            String str7 = null;
            int i2 = 0;
            boolean z = true;
            // For example, input with only access_token, token_type and scope gives i2 = 1 | 2 |
            // 16 = 19. The constructor rejects it because 19 & 127 is not 127.
            while (z) {
                int decodeElementIndex = c.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        str3 = c.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        i2 |= 1;
                        break;
                    case 1:
                        str7 = c.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        i2 |= 2;
                        break;
                    case 2:
                        // For the nullable elements, the current local is passed as the previous
                        // value. OR-ing a bit that is already set leaves i2 unchanged, so a
                        // repeated key does not count twice.
                        l4 = (Long) c.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, LongSerializer.INSTANCE, l4);
                        i = i2 | 4;
                        i2 = i;
                        break;
                    case 3:
                        str6 = (String) c.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, str6);
                        i = i2 | 8;
                        i2 = i;
                        break;
                    case 4:
                        str5 = c.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                        i2 |= 16;
                        break;
                    case 5:
                        l3 = (Long) c.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, LongSerializer.INSTANCE, l3);
                        i2 |= 32;
                        break;
                    case 6:
                        str4 = (String) c.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, str4);
                        i2 |= 64;
                        break;
                    // Any index outside 0 to 6 throws UnknownFieldException carrying that index.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            c.endStructure(pluginGeneratedSerialDescriptor);
            // Locals are passed in index order: str3 (0), str7 (1), l4 (2), str6 (3), str5 (4), l3
            // (5), str4 (6). Swapping two of the same type would put values into the wrong fields
            // without any error.
            return new AuthorizationTokenDto(i2, str3, str7, l4, str6, str5, l3, str4);
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The class has no type parameters, so the shared empty serializer array is returned.
         */
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * The cast comes first, so an argument that is not an AuthorizationTokenDto throws
         * ClassCastException before the null checks run. A null encoder or a null value fails in
         * checkNotNullParameter.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            AuthorizationTokenDto authorizationTokenDto = (AuthorizationTokenDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(authorizationTokenDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder c = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            AuthorizationTokenDto.writeSelf(authorizationTokenDto, c, pluginGeneratedSerialDescriptor);
            c.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * serializer() always returns the one Serializer.INSTANCE, never a new object.
     */
    public static final class Companion {
        public final KSerializer<AuthorizationTokenDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
