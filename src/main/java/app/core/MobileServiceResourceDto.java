/*
 * Describes a resource by identifier, hash, MIME type, int size, URL and an optional resource
 * hash, and maps it to and from kotlinx.serialization formats under keys such as mime_type and
 * resource_hash. Serializer.deserialize reads keys in any order and tracks each one in a bit mask
 * that the mask constructor checks. The first five keys are required, and resource_hash may be
 * absent. writeSelf, reached through Serializer.serialize, always writes the five required
 * elements. It writes resource_hash only when that value is non-null or the encoder wants
 * defaults.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MobileServiceResourceDto {
    public static final Companion Companion = new Companion();
    /**
     * identifier, hash, mimeType and url are written with encodeStringElement, so they must be
     * non-null when encoding. resourceHash is the only nullable field, and size is a primitive int
     * that defaults to 0 in deserialize.
     */
    private final String hash;
    private String identifier;
    private final String mimeType;
    private final String resourceHash;
    private final int size;
    private final String url;

    /**
     * Bits 1, 2, 4, 8 and 16 mark identifier, hash, mimeType, size and url as read, and all five
     * must be set. If any is missing, the code reaches PluginExceptionsKt.throwMissingFieldException and then throw null, so construction
     * never completes. For example, i=47 lacks bit 16 (url) and is rejected. Bit 32 alone decides
     * resourceHash, so i=31 leaves it null.
     */
    public MobileServiceResourceDto(int i, String identifier, String hash, String mimeType, int size, String url, String resourceHash) {
        if (31 != (i & 31)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 31, Serializer.descriptor);
            throw null;
        }
        // Values are stored by element index: identifier 0, hash 1, mimeType 2, size 3, url 4.
        // resourceHash, index 5, is handled separately because its bit is tested on its own.
        this.identifier = identifier;
        this.hash = hash;
        this.mimeType = mimeType;
        this.size = size;
        this.url = url;
        if ((i & 32) == 0) {
            this.resourceHash = null;
        } else {
            this.resourceHash = resourceHash;
        }
    }

    /**
     * Writes indices 0 to 4 unconditionally, with size going through encodeIntElement, then writes
     * index 5 only if it passes the default-or-non-null test. For example, a null resourceHash
     * with an encoder that skips defaults produces exactly five elements. That output decodes back
     * to an equal object, because an absent resource_hash becomes null.
     */
    public static final void writeSelf(MobileServiceResourceDto mobileServiceResourceDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, mobileServiceResourceDto.identifier);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, mobileServiceResourceDto.hash);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, mobileServiceResourceDto.mimeType);
        compositeEncoder.encodeIntElement(serialDescriptor, 3, mobileServiceResourceDto.size);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, mobileServiceResourceDto.url);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || mobileServiceResourceDto.resourceHash != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, mobileServiceResourceDto.resourceHash);
        }
    }

    /**
     * Each getter returns its field as stored, without checks.
     */
    public final String getHash() {
        return this.hash;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getResourceHash() {
        return this.resourceHash;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Compares identifier, hash, mimeType, size, url and resourceHash in that order. size is
     * compared as an int and the rest with Intrinsics.areEqual, and the method returns false at
     * the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileServiceResourceDto)) {
            return false;
        }
        MobileServiceResourceDto mobileServiceResourceDto = (MobileServiceResourceDto) obj;
        if (!Intrinsics.areEqual(this.identifier, mobileServiceResourceDto.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hash, mobileServiceResourceDto.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, mobileServiceResourceDto.mimeType)) {
            return false;
        }
        if (this.size != mobileServiceResourceDto.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, mobileServiceResourceDto.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.resourceHash, mobileServiceResourceDto.resourceHash);
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Builds the hash from the inside out. It starts with identifier's hashCode times 31, then
     * folds in hash, mimeType, size through TextInputHelper.hashInt, and url through
     * HashCombiner.combine. resourceHash is added last, as 0 when null. identifier is dereferenced
     * directly, so a null identifier throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        int c = HashCombiner.combine(this.url, TextInputHelper.hashInt(this.size, HashCombiner.combine(this.mimeType, HashCombiner.combine(this.hash, this.identifier.hashCode() * 31, 31), 31), 31), 31);
        String str = this.resourceHash;
        return c + (str == null ? 0 : str.hashCode());
    }

    /**
     * StringBuilderFactory.create receives the opening text and the identifier and hash pieces,
     * and the remaining fields are appended here. A null resourceHash prints as null.
     */
    @Override
    public final String toString() {
        String str = this.identifier;
        String str2 = this.hash;
        String str3 = this.mimeType;
        int i = this.size;
        String str4 = this.url;
        String str5 = this.resourceHash;
        StringBuilder subSettingsFragmentIntent = StringBuilderFactory.create("MobileServiceResourceDto(identifier=", str, ", hash=", str2, ", mimeType=");
        subSettingsFragmentIntent.append(str3);
        subSettingsFragmentIntent.append(", size=");
        subSettingsFragmentIntent.append(i);
        subSettingsFragmentIntent.append(", url=");
        subSettingsFragmentIntent.append(str4);
        subSettingsFragmentIntent.append(", resourceHash=");
        subSettingsFragmentIntent.append(str5);
        subSettingsFragmentIntent.append(")");
        return subSettingsFragmentIntent.toString();
    }

    /**
     * Indices 0 to 5 in the descriptor must match the switch cases in deserialize, the writeSelf
     * calls and the bits in the mask constructor.
     */
    public static final class Serializer implements GeneratedSerializer {
        /**
         * INSTANCE is initialized before descriptor, so the static block can pass it to the
         * descriptor.
         */
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Registers six elements, and only resource_hash is added with isOptional true. That
            // is why its bit 32 is left out of the required mask 31.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.sync.dto.MobileServiceResourceDto", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("identifier", false);
            pluginGeneratedSerialDescriptor.addElement("hash", false);
            pluginGeneratedSerialDescriptor.addElement("mime_type", false);
            pluginGeneratedSerialDescriptor.addElement("size", false);
            pluginGeneratedSerialDescriptor.addElement("url", false);
            pluginGeneratedSerialDescriptor.addElement("resource_hash", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // There is one serializer per element index. Index 3 is the int size, and only index 5
            // is wrapped by BuiltinSerializersKt.getNullable.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, kotlinx.serialization.internal.IntSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Locals start as 0 or null with mask 0, and the result of decodeSequentially is ignored.
         * The loop ends when decodeElementIndex returns -1, and endStructure runs before
         * construction.
         */
        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder c = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            c.decodeSequentially();
            int size = 0;
            String identifier = null;
            String hash = null;
            String mimeType = null;
            String url = null;
            String resourceHash = null;
            int seen = 0;
            boolean z = true;
            while (z) {
                // Each case sets the bit that the constructor checks. size is read as an int with
                // Q, and resourceHash goes through N. An unknown index throws UnknownFieldException. A missing
                // required key is only caught later, in the constructor.
                int decodeElementIndex = c.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        identifier = c.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        hash = c.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        mimeType = c.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        size = c.decodeIntElement(pluginGeneratedSerialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        url = c.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        resourceHash = c.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, resourceHash);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            c.endStructure(pluginGeneratedSerialDescriptor);
            // For example, when identifier, hash, mime_type, size and url are present and
            // resource_hash is absent, seen = 1+2+4+8+16 = 31. That passes the check and leaves
            // resourceHash null. Without size, seen is 23 and the constructor throws.
            return new MobileServiceResourceDto(seen, identifier, hash, mimeType, size, url, resourceHash);
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The class has no type parameters, so the shared empty array is returned.
         */
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * The cast comes before the null checks, so a foreign type throws ClassCastException.
         * writeSelf runs between beginStructure and endStructure on the same descriptor.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            MobileServiceResourceDto mobileServiceResourceDto = (MobileServiceResourceDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(mobileServiceResourceDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder c = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            MobileServiceResourceDto.writeSelf(mobileServiceResourceDto, c, pluginGeneratedSerialDescriptor);
            c.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * serializer() hands out the shared Serializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer<MobileServiceResourceDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
