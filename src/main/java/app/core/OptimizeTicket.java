/*
 * Holds one ticket offer as eight optional values and converts it to and from
 * kotlinx.serialization formats. Serializer.deserialize reads elements in any order into locals
 * and records each element read as a bit in seen. It then hands everything to the bitmask
 * constructor, which keeps only the flagged values and sets the rest to null or 0.
 * Serializer.serialize opens a structure and delegates to writeSelf, which skips fields still at
 * their default unless the format asks for defaults. Companion.serializer() exposes the shared
 * Serializer instance. equals, hashCode and toString cover all eight fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class OptimizeTicket {
    public static final Companion Companion = new Companion();

    private final String id;
    private final OptimizePrice price;
    private final String ticketCategory;
    private final String ticketDescription;
    /**
     * 0 stands for absent in the no-arg constructor, the bitmask constructor and writeSelf. A real
     * class 0 therefore cannot be told apart from a missing one.
     */
    private final int travelClass;
    private final String medium;
    private final Validity validity;
    private final String tariffInformation;

    /**
     * Every field is left at its default. Serializing this instance writes no elements unless the
     * format encodes defaults.
     */
    public OptimizeTicket() {
        this.id = null;
        this.price = null;
        this.ticketCategory = null;
        this.ticketDescription = null;
        this.travelClass = 0;
        this.medium = null;
        this.validity = null;
        this.tariffInformation = null;
    }

    // Each bit of seen marks a field that was present in the decoded input.
    public OptimizeTicket(int seen, String id2, OptimizePrice price, String ticketCategory, String ticketDescription, int travelClass2, String medium2, Validity validity2, String tariffInformation2) {
        // Bit positions follow the descriptor's element indices: bit 1 is index 0 (id), up to bit
        // 128 for index 7. For example, seen = 19 (1 + 2 + 16) keeps id, price and travelClass and
        // clears the rest.
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = id2;
        }
        if ((seen & 2) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        if ((seen & 4) == 0) {
            this.ticketCategory = null;
        } else {
            this.ticketCategory = ticketCategory;
        }
        if ((seen & 8) == 0) {
            this.ticketDescription = null;
        } else {
            this.ticketDescription = ticketDescription;
        }
        // A missing travelClass becomes 0, the same value writeSelf treats as the default.
        if ((seen & 16) == 0) {
            this.travelClass = 0;
        } else {
            this.travelClass = travelClass2;
        }
        if ((seen & 32) == 0) {
            this.medium = null;
        } else {
            this.medium = medium2;
        }
        if ((seen & 64) == 0) {
            this.validity = null;
        } else {
            this.validity = validity2;
        }
        if ((seen & 128) == 0) {
            this.tariffInformation = null;
        } else {
            this.tariffInformation = tariffInformation2;
        }
    }

    /**
     * Element i is written only when its value differs from the default (null, or 0 for
     * travelClass) or when shouldEncodeElementDefault returns true. For example, a ticket with
     * only id set, in a format that returns false, writes just element 0. The indices must match
     * the order of addElement in the descriptor.
     */
    public static final void writeSelf(OptimizeTicket self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.id);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.price != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, OptimizePrice.OptimizePriceSerializer.INSTANCE, self.price);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.ticketCategory != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.ticketCategory);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.ticketDescription != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.ticketDescription);
        }
        // encodeIntElement is used instead of a nullable serializer because travelClass is a
        // primitive int and can never be null.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.travelClass != 0) {
            output.encodeIntElement(serialDesc, 4, self.travelClass);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.medium != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.medium);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.validity != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, Validity.ValiditySerializer.instance, self.validity);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.tariffInformation != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.tariffInformation);
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final OptimizePrice getPrice() {
        return this.price;
    }

    public final String getTariffInformation() {
        return this.tariffInformation;
    }

    public final String getTicketCategory() {
        return this.ticketCategory;
    }

    /**
     * Compares field by field in declaration order. Intrinsics.areEqual treats two nulls as equal,
     * and price and validity are compared with their own equals.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptimizeTicket)) {
            return false;
        }
        OptimizeTicket ticket = (OptimizeTicket) other;
        if (!Intrinsics.areEqual(this.id, ticket.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, ticket.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketCategory, ticket.ticketCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketDescription, ticket.ticketDescription)) {
            return false;
        }
        if (this.travelClass != ticket.travelClass) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medium, ticket.medium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validity, ticket.validity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tariffInformation, ticket.tariffInformation)) {
            return false;
        }
        return true;
    }

    public final String getTicketDescription() {
        return this.ticketDescription;
    }

    public final int getTravelClass() {
        return this.travelClass;
    }

    public final Validity getValidity() {
        return this.validity;
    }

    public final int hashCode() {
        String str = this.id;
        int i2 = 0;
        // Each nullable field adds 0 when null. The running total is then multiplied by 31 before
        // the next field is added.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        OptimizePrice price = this.price;
        int result2 = (result + (price == null ? 0 : price.hashCode())) * 31;
        String str2 = this.ticketCategory;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.ticketDescription;
        int result4 = TextInputHelper.hashInt(this.travelClass, (result3 + (str3 == null ? 0 : str3.hashCode())) * 31, 31);
        String str4 = this.medium;
        int result5 = (result4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Validity validity = this.validity;
        int result6 = (result5 + (validity == null ? 0 : validity.hashCode())) * 31;
        String str5 = this.tariffInformation;
        // The last field is added without a trailing multiply, so the result ends with the hash of
        // tariffInformation, or 0 if it is null.
        if (str5 != null) {
            i2 = str5.hashCode();
        }
        return result6 + i2;
    }

    /**
     * Produces text of the form OptimizeTicket(id=..., price=..., ...) with the fields in
     * declaration order. Nulls passed to StringBuilder.append print as the word null.
     */
    public final String toString() {
        String str = this.id;
        OptimizePrice price = this.price;
        String str2 = this.ticketCategory;
        String str3 = this.ticketDescription;
        int i2 = this.travelClass;
        String str4 = this.medium;
        Validity validity = this.validity;
        String str5 = this.tariffInformation;
        StringBuilder sb = new StringBuilder("OptimizeTicket(id=");
        sb.append(str);
        sb.append(", price=");
        sb.append((Object) price);
        sb.append(", ticketCategory=");
        HtmlTemplates.appendAll(sb, str2, ", ticketDescription=", str3, ", travelClass=");
        sb.append(i2);
        sb.append(", medium=");
        sb.append(str4);
        sb.append(", validity=");
        sb.append((Object) validity);
        sb.append(", tariffInformation=");
        sb.append(str5);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Serializer for OptimizeTicket, shared through INSTANCE. Its static descriptor is built once,
     * when the class is loaded.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name identifies the class in formats that record type names, and 8 is the
            // element count. addElement(name, true) marks every element as optional, so input that
            // lacks any of them still decodes, with defaults filled in by the bitmask constructor.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.optimize.OptimizeTicket", INSTANCE, 8);
            desc.addElement("id", true);
            desc.addElement("price", true);
            desc.addElement("ticketCategory", true);
            desc.addElement("ticketDescription", true);
            desc.addElement("travelClass", true);
            desc.addElement("medium", true);
            desc.addElement("validity", true);
            desc.addElement("tariffInformation", true);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // beginStructure is paired with the endStructure call after the loop.
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result of decodeSequentially is ignored, so decoding always goes through the
            // index-driven loop below. That loop accepts elements in any order.
            input.decodeSequentially();
            // seen collects one bit per element read. The locals start at the same defaults the
            // constructor uses for missing fields.
            int seen = 0;
            int travelClass = 0;
            String id = null;
            OptimizePrice price = null;
            String ticketCategory = null;
            String ticketDescription = null;
            String medium = null;
            Validity validity = null;
            String tariffInformation = null;
            boolean reading = true;
            while (reading) {
                // Returns the index of the next element in the input, or -1
                // (CompositeDecoder.DECODE_DONE) once the structure has no more elements.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, id);
                        // Each case stores its value and sets bit 1 << index: 1 here for index 0,
                        // up to 128 for index 7.
                        seen |= 1;
                        break;
                    case 1:
                        price = input.decodeNullableSerializableElement(desc, 1, OptimizePrice.OptimizePriceSerializer.INSTANCE, price);
                        seen |= 2;
                        break;
                    case 2:
                        ticketCategory = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, ticketCategory);
                        seen |= 4;
                        break;
                    case 3:
                        ticketDescription = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, ticketDescription);
                        seen |= 8;
                        break;
                    case 4:
                        travelClass = input.decodeIntElement(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        medium = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, medium);
                        seen |= 32;
                        break;
                    case 6:
                        validity = input.decodeNullableSerializableElement(desc, 6, Validity.ValiditySerializer.instance, validity);
                        seen |= 64;
                        break;
                    case 7:
                        tariffInformation = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, tariffInformation);
                        seen |= 128;
                        break;
                    default:
                        // Any other index raises UnknownFieldException. This includes the -3
                        // (CompositeDecoder.UNKNOWN_NAME) a decoder may return for an unrecognised
                        // name.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs only after the loop ends normally. An exception from an element or
            // from an unknown index skips it.
            input.endStructure(desc);
            // The constructor drops any local whose bit is clear. Those locals are still at their
            // starting defaults anyway.
            return new OptimizeTicket(seen, id, price, ticketCategory, ticketDescription, travelClass, medium, validity, tariffInformation);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Entries follow element indices 0 to 7 and must stay aligned with writeSelf and
            // deserialize. Every object field is wrapped as nullable, while index 4 uses the plain
            // int serializer.
            KSerializer[] serializers = new KSerializer[8];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(OptimizePrice.OptimizePriceSerializer.INSTANCE);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[4] = IntSerializer.INSTANCE;
            serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[6] = BuiltinSerializersKt.getNullable(Validity.ValiditySerializer.instance);
            serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The cast comes before the null checks. A value of another type fails with
            // ClassCastException, while null passes the cast and fails at the check.
            OptimizeTicket ticket = (OptimizeTicket) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(ticket, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // writeSelf neither opens nor closes the structure, so it must be called between
            // beginStructure and endStructure.
            OptimizeTicket.writeSelf(ticket, output, desc);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        /**
         * Lets callers get the serializer without naming the nested Serializer class.
         */
        public final KSerializer<OptimizeTicket> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
