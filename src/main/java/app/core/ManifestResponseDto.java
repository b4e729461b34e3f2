/*
 * Models a manifest response and converts it to and from any kotlinx.serialization format through
 * a Serializer that reads and writes ten elements by index. Decoding keeps each element in a local
 * and records its index as bit (1 << index) in a mask. The constructor rejects the object unless
 * every required bit is set, and gives absent optional elements their defaults. Encoding goes
 * through writeSelf, which leaves out optional elements that hold their default, so an omitted
 * element decodes back to the same value. The childSerializers array, the descriptor and both
 * loops share one index layout.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class ManifestResponseDto {
    /**
     * Element serializers shared by decoding and encoding, indexed by element position. Slots 0,
     * 3, 4, 6, 8 and 9 are null because those strings and the boolean use built-in serializers
     * directly. Slot 1 decodes a map from int keys to period lists, slot 2 a list of dates, and
     * slots 5 and 7 lists of their DTOs.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, new LinkedHashMapSerializer(IntSerializer.INSTANCE, new ArrayListSerializer(SemesterPeriodDto.Serializer.INSTANCE)), new ArrayListSerializer(LocalDateSerializer.INSTANCE), null, null, new ArrayListSerializer(HtaccessStorageDto.Serializer.INSTANCE), null, new ArrayListSerializer(ConnectServerDto.ConnectServerDtoSerializer.INSTANCE), null, null};
    public static final Companion Companion = new Companion();
    /**
     * False unless element 8 was present and decoded as true.
     */
    private final boolean accountDeletionEnabled;
    private final String anonymousType;
    /**
     * Null when element 2 was absent.
     */
    private final List<LocalDate> holidays;
    private final List<HtaccessStorageDto> htaccessStorage;
    /**
     * Read from and written as element 0, whose serial name is product_hash.
     */
    private final String manifestHash;
    private final String messagesHash;
    private final String productPresetsHash;
    private final String resources;
    /**
     * Null when element 1 was absent; the keys are decoded as ints.
     */
    private final Map<Integer, List<SemesterPeriodDto>> semester;
    private final List<ConnectServerDto> tickeosConnectServers;

    public static final class Companion {
        /**
         * Returns the one shared Serializer instance rather than building a new one per call.
         */
        public final KSerializer<ManifestResponseDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Builds the descriptor once: ten elements whose indices match the decode switch,
            // where the boolean argument marks an element optional. Only semester, holidays and
            // default_account_deletion (indices 1, 2 and 8) are optional, and that gives the
            // required mask 761. Bits 0, 3, 4, 5, 6, 7 and 9 are 1 + 8 + 16 + 32 + 64 + 128 + 512.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.manifest.dto.ManifestResponseDto", INSTANCE, 10);
            pluginGeneratedSerialDescriptor.addElement("product_hash", false);
            pluginGeneratedSerialDescriptor.addElement("semester", true);
            pluginGeneratedSerialDescriptor.addElement("holidays", true);
            pluginGeneratedSerialDescriptor.addElement("anonymous_type", false);
            pluginGeneratedSerialDescriptor.addElement("resources", false);
            pluginGeneratedSerialDescriptor.addElement("htaccess_storage", false);
            pluginGeneratedSerialDescriptor.addElement("product_presets_hash", false);
            pluginGeneratedSerialDescriptor.addElement("tickeos_connect_servers", false);
            pluginGeneratedSerialDescriptor.addElement("default_account_deletion", true);
            pluginGeneratedSerialDescriptor.addElement("messages_hash", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Returns one serializer per element in index order. Each is made nullable except the
         * plain boolean at index 8, so a required string or list element may be present with a
         * null value.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = ManifestResponseDto.childSerializers;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(kSerializerArr[1]), BuiltinSerializersKt.getNullable(kSerializerArr[2]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(kSerializerArr[5]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(kSerializerArr[7]), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads elements in whatever order the decoder reports them, until it returns -1, keeping
         * each value in a local. Any index outside 0..9 throws UnknownFieldException.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = ManifestResponseDto.childSerializers;
            // The result of decodeSequentially is not used, so the index loop below runs for every
            // format.
            beginStructure.decodeSequentially();
            List holidays = null;
            String productPresetsHash = null;
            Map semester = null;
            List tickeosConnectServers = null;
            String anonymousType = null;
            String resources = null;
            List htaccessStorage = null;
            String messagesHash = null;
            String manifestHash = null;
            // Bit (1 << index) is set for every element seen, even when its value is null. The
            // constructor checks this mask, not the values.
            int presentMask = 0;
            boolean accountDeletionEnabled = false;
            int decoding = 1;
            while (decoding != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = 0;
                        break;
                    case 0:
                        presentMask |= 1;
                        // If an element repeats, its earlier value is handed to the decoder as the
                        // previous value, and the returned value replaces the local.
                        manifestHash = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, manifestHash);
                        break;
                    case 1:
                        presentMask |= 2;
                        semester = (Map) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], semester);
                        break;
                    case 2:
                        presentMask |= 4;
                        holidays = (List) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], holidays);
                        break;
                    case 3:
                        presentMask |= 8;
                        anonymousType = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, anonymousType);
                        break;
                    case 4:
                        presentMask |= 16;
                        resources = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, resources);
                        break;
                    case 5:
                        presentMask |= 32;
                        htaccessStorage = (List) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, kSerializerArr[5], htaccessStorage);
                        break;
                    case 6:
                        presentMask |= 64;
                        productPresetsHash = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, productPresetsHash);
                        break;
                    case 7:
                        presentMask |= 128;
                        tickeosConnectServers = (List) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, kSerializerArr[7], tickeosConnectServers);
                        break;
                    case 8:
                        presentMask |= 256;
                        // The boolean is decoded without a nullable wrapper, matching its non-null
                        // child serializer at index 8.
                        accountDeletionEnabled = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 8);
                        break;
                    case 9:
                        presentMask |= 512;
                        messagesHash = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, StringSerializer.INSTANCE, messagesHash);
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // The structure is closed before construction, so a missing required element is
            // reported only after the whole object has been read.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // For example, a payload lacking resources yields mask 761 − 16 = 745, and the
            // constructor throws a missing-field error. A payload lacking only semester and
            // holidays yields 761 and leaves both fields null.
            return new ManifestResponseDto(presentMask, manifestHash, semester, holidays, anonymousType, resources, htaccessStorage, productPresetsHash, tickeosConnectServers, accountDeletionEnabled, messagesHash);
        }

        /**
         * The class has no type parameters, so there are no extra serializers to supply.
         */
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * The value is cast to ManifestResponseDto before the null checks run, so a value of
         * another type fails with ClassCastException.
         */
        @Override
        public final void serialize(Encoder encoder, Object value) {
            ManifestResponseDto manifestResponseDto = (ManifestResponseDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(manifestResponseDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            ManifestResponseDto.writeSelf(manifestResponseDto, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * Called by deserialize with its presence mask. An optional argument is used only when its bit
     * is set; otherwise a fixed default replaces whatever was passed.
     */
    public ManifestResponseDto(int presentMask, String manifestHash, Map semester, List holidays, String anonymousType, String resources, List htaccessStorage, String productPresetsHash, List tickeosConnectServers, boolean accountDeletionEnabled, String messagesHash) {
        // Bits of all required fields must be set
        if (761 != (presentMask & 761)) {
            // The helper compares the mask with 761 and throws a missing-field exception that
            // names the absent elements from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(presentMask, 761, Serializer.descriptor);
            throw null;
        } else {
            this.manifestHash = manifestHash;
            // With bit 2 clear, semester is null whatever the argument holds.
            if ((presentMask & 2) == 0) {
                this.semester = null;
            } else {
                this.semester = semester;
            }
            if ((presentMask & 4) == 0) {
                this.holidays = null;
            } else {
                this.holidays = holidays;
            }
            this.anonymousType = anonymousType;
            this.resources = resources;
            this.htaccessStorage = htaccessStorage;
            this.productPresetsHash = productPresetsHash;
            this.tickeosConnectServers = tickeosConnectServers;
            // Element 8 falls back to false, the same default that writeSelf leaves out.
            if ((presentMask & 256) == 0) {
                this.accountDeletionEnabled = false;
            } else {
                this.accountDeletionEnabled = accountDeletionEnabled;
            }
            this.messagesHash = messagesHash;
        }
    }

    /**
     * Writes elements in index order. Required elements are written every time, even when null,
     * because the decoder demands their presence. Semester, holidays and accountDeletionEnabled
     * are skipped when they hold their default (null, null, false), unless the encoder asks for
     * defaults. For example, accountDeletionEnabled false with defaults off writes nothing for
     * index 8; decoding then leaves bit 256 clear and restores false.
     */
    public static final void writeSelf(ManifestResponseDto manifestResponseDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, manifestResponseDto.manifestHash);
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || manifestResponseDto.semester != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, childSerializers[1], manifestResponseDto.semester);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || manifestResponseDto.holidays != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, childSerializers[2], manifestResponseDto.holidays);
        }
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, manifestResponseDto.anonymousType);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, manifestResponseDto.resources);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, childSerializers[5], manifestResponseDto.htaccessStorage);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, manifestResponseDto.productPresetsHash);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, childSerializers[7], manifestResponseDto.tickeosConnectServers);
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 8) || manifestResponseDto.accountDeletionEnabled) {
            compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 8, manifestResponseDto.accountDeletionEnabled);
        }
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, StringSerializer.INSTANCE, manifestResponseDto.messagesHash);
    }

    public final boolean isAccountDeletionEnabled() {
        return this.accountDeletionEnabled;
    }

    public final String getAnonymousType() {
        return this.anonymousType;
    }

    public final List<LocalDate> getHolidays() {
        return this.holidays;
    }

    public final List<HtaccessStorageDto> getHtaccessStorage() {
        return this.htaccessStorage;
    }

    public final String getManifestHash() {
        return this.manifestHash;
    }

    /**
     * Compares all ten fields in element index order and returns false at the first mismatch; a
     * null field equals only null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestResponseDto)) {
            return false;
        }
        ManifestResponseDto manifestResponseDto = (ManifestResponseDto) obj;
        if (!Intrinsics.areEqual(this.manifestHash, manifestResponseDto.manifestHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.semester, manifestResponseDto.semester)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.holidays, manifestResponseDto.holidays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anonymousType, manifestResponseDto.anonymousType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resources, manifestResponseDto.resources)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.htaccessStorage, manifestResponseDto.htaccessStorage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPresetsHash, manifestResponseDto.productPresetsHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tickeosConnectServers, manifestResponseDto.tickeosConnectServers)) {
            return false;
        }
        if (this.accountDeletionEnabled != manifestResponseDto.accountDeletionEnabled) {
            return false;
        }
        return Intrinsics.areEqual(this.messagesHash, manifestResponseDto.messagesHash);
    }

    public final String getMessagesHash() {
        return this.messagesHash;
    }

    public final String getProductPresetsHash() {
        return this.productPresetsHash;
    }

    public final String getResources() {
        return this.resources;
    }

    /**
     * Uses the multiplier-31 scheme over all ten fields, with 0 for null and 1 or 0 for the
     * boolean. The last field is added without a final multiply. For example, every field null and
     * accountDeletionEnabled true gives (0 + 1) × 31 + 0 = 31.
     */
    @Override
    public final int hashCode() {
        String manifestHash = this.manifestHash;
        int i = 0;
        int result = (manifestHash == null ? 0 : manifestHash.hashCode()) * 31;
        Map<Integer, List<SemesterPeriodDto>> semester = this.semester;
        result = (result + (semester == null ? 0 : semester.hashCode())) * 31;
        List<LocalDate> holidays = this.holidays;
        result = (result + (holidays == null ? 0 : holidays.hashCode())) * 31;
        String anonymousType = this.anonymousType;
        result = (result + (anonymousType == null ? 0 : anonymousType.hashCode())) * 31;
        String resources = this.resources;
        result = (result + (resources == null ? 0 : resources.hashCode())) * 31;
        List<HtaccessStorageDto> htaccessStorage = this.htaccessStorage;
        result = (result + (htaccessStorage == null ? 0 : htaccessStorage.hashCode())) * 31;
        String productPresetsHash = this.productPresetsHash;
        result = (result + (productPresetsHash == null ? 0 : productPresetsHash.hashCode())) * 31;
        List<ConnectServerDto> tickeosConnectServers = this.tickeosConnectServers;
        result = (result + (tickeosConnectServers == null ? 0 : tickeosConnectServers.hashCode())) * 31;
        boolean accountDeletionEnabled = this.accountDeletionEnabled;
        result = (result + (accountDeletionEnabled ? 1 : 0)) * 31;
        String messagesHash = this.messagesHash;
        if (messagesHash != null) {
            i = messagesHash.hashCode();
        }
        return result + i;
    }

    public final Map<Integer, List<SemesterPeriodDto>> getSemester() {
        return this.semester;
    }

    public final List<ConnectServerDto> getTickeosConnectServers() {
        return this.tickeosConnectServers;
    }

    /**
     * Lists the fields in element index order and writes null for absent values.
     */
    @Override
    public final String toString() {
        String manifestHash = this.manifestHash;
        Map<Integer, List<SemesterPeriodDto>> semester = this.semester;
        List<LocalDate> holidays = this.holidays;
        String anonymousType = this.anonymousType;
        String resources = this.resources;
        List<HtaccessStorageDto> htaccessStorage = this.htaccessStorage;
        String productPresetsHash = this.productPresetsHash;
        List<ConnectServerDto> tickeosConnectServers = this.tickeosConnectServers;
        boolean accountDeletionEnabled = this.accountDeletionEnabled;
        String messagesHash = this.messagesHash;
        StringBuilder sb = new StringBuilder();
        sb.append("ManifestResponseDto(manifestHash=");
        sb.append(manifestHash);
        sb.append(", semester=");
        sb.append(semester);
        sb.append(", holidays=");
        sb.append(holidays);
        sb.append(", anonymousType=");
        sb.append(anonymousType);
        sb.append(", resources=");
        sb.append(resources);
        sb.append(", htaccessStorage=");
        sb.append(htaccessStorage);
        sb.append(", productPresetsHash=");
        sb.append(productPresetsHash);
        sb.append(", tickeosConnectServers=");
        sb.append(tickeosConnectServers);
        sb.append(", accountDeletionEnabled=");
        sb.append(accountDeletionEnabled);
        sb.append(", messagesHash=");
        sb.append(messagesHash);
        sb.append(")");
        return sb.toString();
    }
}
