/*
 * Holds a sync result made of ticket strings, credits, trips, a ticket retention time in seconds
 * and ticket template colors, each of them optional. The nested Serializer decodes by element
 * index and records in a bitmask which properties arrived. It passes that mask to the constructor,
 * which gives the missing properties null or 0. Encoding goes through writeSelf, which leaves out
 * properties still at those defaults unless the encoder asks for defaults. The static serializers
 * array is shared by both directions, and Companion.serializer returns the singleton serializer.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class SyncResponse {

    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor's elements. Entries 0 to 2 are list serializers. Entries 3 and 4
     * stay null because the int is encoded directly and the colors name their serializer at each
     * use.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(CreditDto.CreditDtoSerializer.INSTANCE), new ArrayListSerializer(TripDto.TripDtoSerializer.INSTANCE), null, null};
    private final List<String> tickets;

    private final List<CreditDto> credits;

    private final List<TripDto> trips;

    /**
     * Holds 0 both when the element was absent and when it was sent as 0; after decoding, the two
     * cases look the same.
     */
    private final int keepInvalidTicketsInSeconds;

    private final MobileServiceResourceDto ticketTemplateColors;

    // Bits of seenFields tell which properties were present in the decoded input
    public SyncResponse(int seenFields, List tickets, List credits, List trips, int keepInvalidTicketsInSeconds, MobileServiceResourceDto ticketTemplateColors) {
        // The bits map as follows: 1 is tickets, 2 credits, 4 trips, 8 keepInvalidTicketsInSeconds
        // and 16 ticketTemplateColors. For example, seenFields 9 (1 | 8) keeps tickets and the
        // seconds value and sets the other three to null. An unset bit discards whatever argument
        // was passed in that position.
        if ((seenFields & 1) == 0) {
            this.tickets = null;
        } else {
            this.tickets = tickets;
        }

        if ((seenFields & 2) == 0) {
            this.credits = null;
        } else {
            this.credits = credits;
        }

        if ((seenFields & 4) == 0) {
            this.trips = null;
        } else {
            this.trips = trips;
        }

        if ((seenFields & 8) == 0) {
            this.keepInvalidTicketsInSeconds = 0;
        } else {
            this.keepInvalidTicketsInSeconds = keepInvalidTicketsInSeconds;
        }

        // An element decoded as an explicit null also sets its bit, so it stores null from the
        // argument, which gives the same result as absence.
        if ((seenFields & 16) == 0) {
            this.ticketTemplateColors = null;
        } else {
            this.ticketTemplateColors = ticketTemplateColors;
        }

    }

    /**
     * Gives the same values that decoding an input with no elements produces.
     */
    public SyncResponse() {
        this.tickets = null;
        this.credits = null;
        this.trips = null;
        this.keepInvalidTicketsInSeconds = 0;
        this.ticketTemplateColors = null;
    }

    public final List<CreditDto> getCredits() {
        return this.credits;
    }

    public final MobileServiceResourceDto getTicketTemplateColors() {
        return this.ticketTemplateColors;
    }

    public final List<String> getTickets() {
        return this.tickets;
    }

    public final List<TripDto> getTrips() {
        return this.trips;
    }

    /**
     * Writes elements in descriptor order, 0 to 4. Each element is skipped while it holds its
     * default (null, or 0 for the int), unless shouldEncodeElementDefault returns true for that
     * index. A default-valued response therefore encodes as an empty structure, and decoding it
     * restores the same values.
     */
    public static final void writeSelf(SyncResponse self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
        // Uses the shared array, so indexes 0 to 2 match the list serializers used by the decoder.
        KSerializer<Object>[] serializers = SyncResponse.serializers;
        if (encodeDefaults || self.tickets != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0], self.tickets);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.credits != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1], self.credits);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.trips != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2], self.trips);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.keepInvalidTicketsInSeconds != 0) {
            // A retention time of 0 is omitted by default; decoding the omitted element yields 0
            // again.
            output.encodeIntElement(serialDesc, 3, self.keepInvalidTicketsInSeconds);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.ticketTemplateColors != null) {
            // Index 4 has no entry in the shared array, so its serializer is named here directly.
            output.encodeNullableSerializableElement(serialDesc, 4, MobileServiceResourceDto.Serializer.INSTANCE, self.ticketTemplateColors);
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SyncResponse)) {
            return false;
        } else {
            SyncResponse that = (SyncResponse) other;
            // areEqual treats two nulls as equal, so an absent list matches another absent list.
            // Present lists compare element by element through List.equals.
            if (!Intrinsics.areEqual(this.tickets, that.tickets)) {
                return false;
            } else if (!Intrinsics.areEqual(this.credits, that.credits)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trips, that.trips)) {
                return false;
            } else if (this.keepInvalidTicketsInSeconds != that.keepInvalidTicketsInSeconds) {
                return false;
            } else {
                return Intrinsics.areEqual(this.ticketTemplateColors, that.ticketTemplateColors);
            }
        }
    }

    @Override
    public final int hashCode() {
        List<String> tickets = this.tickets;
        // Each list hash is added and then multiplied by 31, with null counting as 0. The int is
        // folded in through HashCombiner.mix, and the colors hash is added last with no multiply.
        int result = (tickets == null ? 0 : tickets.hashCode()) * 31;
        List<CreditDto> credits = this.credits;
        result = (result + (credits == null ? 0 : credits.hashCode())) * 31;
        List<TripDto> trips = this.trips;
        result = (result + (trips == null ? 0 : trips.hashCode())) * 31;
        result = HashCombiner.mix(this.keepInvalidTicketsInSeconds, result, 31);
        MobileServiceResourceDto ticketTemplateColors = this.ticketTemplateColors;
        return result + (ticketTemplateColors != null ? ticketTemplateColors.hashCode() : 0);
    }

    @Override
    public final String toString() {
        List tickets = this.tickets;
        List credits = this.credits;
        List trips = this.trips;
        int keepInvalidTicketsInSeconds = this.keepInvalidTicketsInSeconds;
        MobileServiceResourceDto ticketTemplateColors = this.ticketTemplateColors;
        return "SyncResponseDto(tickets=" + tickets + ", credits=" + credits + ", trips=" + trips + ", keepInvalidTicketsInSeconds=" + keepInvalidTicketsInSeconds + ", ticketTemplateColors=" + ticketTemplateColors + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares five elements in a fixed order. Their positions are the indexes used by
            // deserialize, writeSelf, childSerializers and the serializers array, so moving one
            // element means changing all of these.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.sync.dto.SyncResponseDto", INSTANCE, 5);
            // true marks the element optional, so input without it decodes instead of failing for
            // a missing field.
            serialDescriptor.addElement("tickets", true);
            serialDescriptor.addElement("credits", true);
            serialDescriptor.addElement("trips", true);
            // The wire keys of the last two elements are snake_case, while the properties are
            // camelCase.
            serialDescriptor.addElement("keep_invalid_tickets_in_seconds", true);
            serialDescriptor.addElement("ticket_template_colors", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // beginStructure must come before any element read, and endStructure must follow the
            // last read before the object is built.
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer<Object>[] serializers = SyncResponse.serializers;
            input.decodeSequentially();
            List tickets = null;
            List credits = null;
            List trips = null;
            MobileServiceResourceDto ticketTemplateColors = null;
            int seenFields = 0;
            int keepInvalidTicketsInSeconds = 0;
            boolean reading = true;

            while (reading) {
                // Elements can arrive in any order. decodeElementIndex returns -1 (DECODE_DONE)
                // once no elements remain.
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The previous value is passed along. A repeated key replaces the earlier
                    // value, and its bit stays set.
                    tickets = (List) input.decodeNullableSerializableElement(serialDesc, 0, serializers[0], tickets);
                    seenFields |= 1;
                } else if (index == 1) {
                    credits = (List) input.decodeNullableSerializableElement(serialDesc, 1, serializers[1], credits);
                    seenFields |= 2;
                } else if (index == 2) {
                    trips = (List) input.decodeNullableSerializableElement(serialDesc, 2, serializers[2], trips);
                    seenFields |= 4;
                } else if (index == 3) {
                    keepInvalidTicketsInSeconds = input.decodeIntElement(serialDesc, 3);
                    seenFields |= 8;
                } else if (index == 4) {
                    ticketTemplateColors = input.decodeNullableSerializableElement(serialDesc, 4, MobileServiceResourceDto.Serializer.INSTANCE, ticketTemplateColors);
                    seenFields |= 16;
                } else {
                    // Any index outside 0 to 4 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // Passing seenFields lets the constructor tell absent elements from decoded ones.
            return new SyncResponse(seenFields, tickets, credits, trips, keepInvalidTicketsInSeconds, ticketTemplateColors);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // SyncResponse has no type parameters, so there are none to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = SyncResponse.serializers;
            // One entry per element, in index order. The lists and colors are wrapped as nullable
            // to match their nullable properties, while the int stays non-null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(serializers[0]), BuiltinSerializersKt.getNullable(serializers[1]), BuiltinSerializersKt.getNullable(serializers[2]), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(MobileServiceResourceDto.Serializer.INSTANCE)};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SyncResponse response = (SyncResponse) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(response, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Frames the element writes with the same begin-then-end order that decoding uses.
            SyncResponse.writeSelf(response, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public final KSerializer<SyncResponse> serializer() {
            // Exposes the single shared Serializer instance as the typed entry point.
            return Serializer.INSTANCE;
        }
    }
}
