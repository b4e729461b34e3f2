/*
 * Holds nine string fields that describe the client app, the device and the library versions, and
 * converts them to and from a serialized structure with kotlinx.serialization. The nested
 * Serializer builds one descriptor whose element order, tenant at 0 through manufacturer at 8,
 * fixes the indices that write$Self encodes and deserialize reads back. Decoding collects the
 * values in any order and records each index it sees as a bit in a mask. It then hands the mask to
 * the nine-argument constructor, which rejects the object unless all nine bits are set. The
 * seven-argument constructor builds a value in code and fills os and xixoSdkVersion itself.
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
public final class ClientVersionsDto {
    public static final Companion Companion = new Companion();

    private final String appIdentifier;

    private final String appVersion;

    private final String deviceCodeName;

    private final String manufacturer;

    private final String os;

    private final String osVersion;

    private final String tenant;

    private final String xixoLibVersion;

    private final String xixoSdkVersion;

    /**
     * Called by deserialize, where seen holds bit 1 << i for element i. 511 is nine one-bits, so
     * every element is required. For example, a payload without manufacturer gives seen 255, and
     * 255 & 511 is 255, not 511, so the check fails.
     */
    public ClientVersionsDto(int seen, String tenant, String os, String osVersion, String appVersion, String xixoLibVersion, String xixoSdkVersion, String appIdentifier, String deviceCodeName, String manufacturer) {
        if (511 != (seen & 511)) {
            // Reports the missing fields; never returns normally.
            PluginExceptionsKt.throwMissingFieldException(seen, 511, Serializer.descriptor);
            throw null;
        }
        this.tenant = tenant;
        this.os = os;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.xixoLibVersion = xixoLibVersion;
        this.xixoSdkVersion = xixoSdkVersion;
        this.appIdentifier = appIdentifier;
        this.deviceCodeName = deviceCodeName;
        this.manufacturer = manufacturer;
    }

    /**
     * Builds a value in code rather than from decoded data. Only tenant, osVersion, appVersion and
     * xixoLibVersion are null-checked here; appIdentifier, deviceCodeName and manufacturer are
     * stored without a check.
     */
    public ClientVersionsDto(String tenant, String osVersion, String appVersion, String xixoLibVersion, String appIdentifier, String deviceCodeName, String manufacturer) {
        Intrinsics.checkNotNullParameter(tenant, "tenant");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(xixoLibVersion, "xixoLibVersion");
        this.tenant = tenant;
        // os is fixed to the literal "android" and xixoSdkVersion to a literal version string, so
        // callers of this constructor cannot set either one.
        this.os = "android";
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.xixoLibVersion = xixoLibVersion;
        this.xixoSdkVersion = "7.2.0";
        this.appIdentifier = appIdentifier;
        this.deviceCodeName = deviceCodeName;
        this.manufacturer = manufacturer;
    }

    /**
     * Writes the nine fields as string elements in descriptor order. Each index passed here must
     * match the position set by addElement in the Serializer's static block, or values land under
     * the wrong names. No element is skipped because none is optional.
     */
    public static final void write$Self(ClientVersionsDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor desc) {
        output.encodeStringElement(desc, 0, self.tenant);
        output.encodeStringElement(desc, 1, self.os);
        output.encodeStringElement(desc, 2, self.osVersion);
        output.encodeStringElement(desc, 3, self.appVersion);
        output.encodeStringElement(desc, 4, self.xixoLibVersion);
        output.encodeStringElement(desc, 5, self.xixoSdkVersion);
        output.encodeStringElement(desc, 6, self.appIdentifier);
        output.encodeStringElement(desc, 7, self.deviceCodeName);
        output.encodeStringElement(desc, 8, self.manufacturer);
    }

    /**
     * Compares all nine fields by value with Intrinsics.areEqual, so two instances built
     * separately from the same data are equal.
     */
    public boolean equals(Object other) {
        return this == other || ((other instanceof ClientVersionsDto) && Intrinsics.areEqual(this.tenant, ((ClientVersionsDto) other).tenant) && Intrinsics.areEqual(this.os, ((ClientVersionsDto) other).os) && Intrinsics.areEqual(this.osVersion, ((ClientVersionsDto) other).osVersion) && Intrinsics.areEqual(this.appVersion, ((ClientVersionsDto) other).appVersion) && Intrinsics.areEqual(this.xixoLibVersion, ((ClientVersionsDto) other).xixoLibVersion) && Intrinsics.areEqual(this.xixoSdkVersion, ((ClientVersionsDto) other).xixoSdkVersion) && Intrinsics.areEqual(this.appIdentifier, ((ClientVersionsDto) other).appIdentifier) && Intrinsics.areEqual(this.deviceCodeName, ((ClientVersionsDto) other).deviceCodeName) && Intrinsics.areEqual(this.manufacturer, ((ClientVersionsDto) other).manufacturer));
    }

    /**
     * Folds the fields into one hash in the order tenant, os, osVersion and onward, passing 31 to
     * each HashCombiner.combine step and adding manufacturer last. It uses the same nine fields as
     * equals, which keeps the two consistent.
     */
    public int hashCode() {
        return this.manufacturer.hashCode() + HashCombiner.combine(this.deviceCodeName, HashCombiner.combine(this.appIdentifier, HashCombiner.combine(this.xixoSdkVersion, HashCombiner.combine(this.xixoLibVersion, HashCombiner.combine(this.appVersion, HashCombiner.combine(this.osVersion, HashCombiner.combine(this.os, this.tenant.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    public String toString() {
        String tenant = this.tenant;
        String os = this.os;
        String osVersion = this.osVersion;
        String appVersion = this.appVersion;
        String xixoLibVersion = this.xixoLibVersion;
        String xixoSdkVersion = this.xixoSdkVersion;
        String appIdentifier = this.appIdentifier;
        String deviceCodeName = this.deviceCodeName;
        String manufacturer = this.manufacturer;
        // Builds the text in field order, with each value preceded by its name label and a closing
        // parenthesis at the end.
        StringBuilder sb = StringBuilderFactory.create("ClientVersionsDto(tenant=", tenant, ", os=", os, ", osVersion=");
        HtmlTemplates.appendAll(sb, osVersion, ", appVersion=", appVersion, ", xixoLibVersion=");
        HtmlTemplates.appendAll(sb, xixoLibVersion, ", xixoSdkVersion=", xixoSdkVersion, ", appIdentifier=");
        HtmlTemplates.appendAll(sb, appIdentifier, ", deviceCodeName=", deviceCodeName, ", manufacturer=");
        return sb.append(manufacturer).append(")").toString();
    }

    /**
     * Singleton serializer returned by Companion.serializer(). descriptor and INSTANCE are static,
     * so one descriptor serves every encode and decode.
     */
    public static final class Serializer implements GeneratedSerializer {

        public static final PluginGeneratedSerialDescriptor descriptor;

        public static final Serializer INSTANCE = new Serializer();

        static {
            // Nine elements are declared, each with false as the optional flag, which is why the
            // constructor's mask requires every one of them. The order of these addElement calls
            // defines the element indices 0 to 8.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.device.status.dto.ClientVersionsDto", INSTANCE, 9);
            serialDescriptor.addElement("tenant", false);
            serialDescriptor.addElement("os", false);
            serialDescriptor.addElement("osVersion", false);
            serialDescriptor.addElement("appVersion", false);
            serialDescriptor.addElement("xixoLibVersion", false);
            serialDescriptor.addElement("xixoSdkVersion", false);
            serialDescriptor.addElement("appIdentifier", false);
            serialDescriptor.addElement("deviceCodeName", false);
            serialDescriptor.addElement("manufacturer", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One StringSerializer per element, in index order, matching the nine string fields.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // beginStructure opens the structure, and endStructure closes it once the loop has
            // ended.
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            boolean reading = true;
            // seen starts at 0 and gains bit 1 << index for each element read. The locals start as
            // null, so an element that is never read stays null and shows up as a missing bit.
            int seen = 0;
            String tenant = null;
            String os = null;
            String osVersion = null;
            String appVersion = null;
            String xixoLibVersion = null;
            String xixoSdkVersion = null;
            String appIdentifier = null;
            String deviceCodeName = null;
            String manufacturer = null;
            while (reading) {
                // -1 ends the loop. Any index outside 0..8 throws UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // Each case sets its own bit before reading, for example index 4 sets 16.
                        // If an index repeats, the later value replaces the earlier one and the
                        // bit stays as it was.
                        seen |= 1;
                        tenant = input.decodeStringElement(desc, 0);
                        continue;
                    case 1:
                        seen |= 2;
                        os = input.decodeStringElement(desc, 1);
                        continue;
                    case 2:
                        seen |= 4;
                        osVersion = input.decodeStringElement(desc, 2);
                        continue;
                    case 3:
                        seen |= 8;
                        appVersion = input.decodeStringElement(desc, 3);
                        continue;
                    case 4:
                        seen |= 16;
                        xixoLibVersion = input.decodeStringElement(desc, 4);
                        continue;
                    case 5:
                        seen |= 32;
                        xixoSdkVersion = input.decodeStringElement(desc, 5);
                        continue;
                    case 6:
                        seen |= 64;
                        appIdentifier = input.decodeStringElement(desc, 6);
                        continue;
                    case 7:
                        seen |= 128;
                        deviceCodeName = input.decodeStringElement(desc, 7);
                        continue;
                    case 8:
                        seen |= 256;
                        manufacturer = input.decodeStringElement(desc, 8);
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The constructor, not this loop, checks that all nine elements were present.
            return new ClientVersionsDto(seen, tenant, os, osVersion, appVersion, xixoLibVersion, xixoSdkVersion, appIdentifier, deviceCodeName, manufacturer);
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The cast runs before the null checks, so a value of another type fails with
            // ClassCastException.
            ClientVersionsDto dto = (ClientVersionsDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(dto, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Encoding is opened, filled by write$Self and closed, in that order.
            CompositeEncoder output = encoder.beginStructure(desc);
            ClientVersionsDto.write$Self(dto, output, desc);
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Returns an empty array because the class has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Gives callers Companion.serializer(), which returns the same Serializer.INSTANCE each time.
     */
    public static final class Companion {

        public final KSerializer<ClientVersionsDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
