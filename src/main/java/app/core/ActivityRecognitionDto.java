/*
 * Carries a recording id and a list of uploaded activities, with a kotlinx.serialization
 * serializer written out in the plugin's shape. Serializing opens a structure on the descriptor,
 * lets writeSelf emit element 0 as a string and element 1 through the list serializer, then closes
 * the structure. Deserializing reads element indices until the decoder reports -1, sets one bit
 * per element seen, and passes that mask to the three-argument constructor, which rejects input
 * lacking either field. The descriptor's element order (recordingId, then activities) must match
 * the indices 0 and 1 used on both paths.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ActivityRecognitionDto
{
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor's elements: slot 0 stays null because recordingId goes through
     * encodeStringElement and decodeStringElement and needs no serializer object, while slot 1
     * wraps each list item in UploadedActivity's serializer.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{
            null,
            new ArrayListSerializer( UploadedActivity.Serializer.INSTANCE )
    };

    private final List<UploadedActivity> activities;
    private final String recordingId;

    /**
     * Used by deserialize, where seen is the element bitmask built while reading. Example: input
     * with only recordingId gives seen 1, and 1 & 3 is 1, not 3, so the missing-field exception is
     * raised against the descriptor.
     */
    public ActivityRecognitionDto( int seen, String recordingId, List<UploadedActivity> activities )
    {
        // both fields are required: bit 0 marks recordingId, bit 1 marks activities
        if ( 3 != (seen & 3) )
        {
            PluginExceptionsKt.throwMissingFieldException( seen, 3, ActivityRecognitionDtoSerializer.descriptor );
        }
        this.recordingId = recordingId;
        this.activities = activities;
    }

    /**
     * Direct construction: recordingId must be non-null, and activities is stored as given with no
     * check or copy.
     */
    public ActivityRecognitionDto( ArrayList<UploadedActivity> activities, String recordingId )
    {
        Intrinsics.checkNotNullParameter( recordingId, "recordingId" );
        this.recordingId = recordingId;
        this.activities = activities;
    }

    /**
     * Writes the fields in descriptor order; the caller must already have opened the structure
     * with beginStructure and closes it afterwards, as serialize does.
     */
    public static final void writeSelf(
            ActivityRecognitionDto self,
            CompositeEncoder output,
            PluginGeneratedSerialDescriptor serialDesc
    )
    {
        output.encodeStringElement( serialDesc, 0, self.recordingId );
        output.encodeSerializableElement( serialDesc, 1, childSerializers[1], self.activities );
    }

    /**
     * Stateless singleton serializer; Companion.serializer() hands out instance.
     */
    public static final class ActivityRecognitionDtoSerializer implements GeneratedSerializer
    {
        public static final ActivityRecognitionDtoSerializer instance = new ActivityRecognitionDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer[] typeParametersSerializers()
        {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor()
        {
            return ActivityRecognitionDtoSerializer.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers()
        {
            // Fills the null slot of the shared array: a plain string serializer for index 0 and
            // the shared list serializer for index 1.
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    ActivityRecognitionDto.childSerializers[1]
            };
        }

        @Override
        public final Object deserialize( Decoder decoder )
        {
            Intrinsics.checkNotNullParameter( decoder, "decoder" );

            SerialDescriptor desc = getDescriptor();

            CompositeDecoder input = decoder.beginStructure( desc );
            KSerializer[] serializers = ActivityRecognitionDto.childSerializers;

            // Both stay null until their element arrives; a missing element is caught by the mask
            // check in the constructor, not here.
            List activities = null;
            String recordingId = null;
            int bitMask = 0;
            boolean reading = true;
            input.decodeSequentially();

            while ( reading )
            {
                int index = input.decodeElementIndex( desc );
                switch ( index )
                {
                    // -1 is the decoder's end-of-structure marker and ends the loop.
                    case -1:
                    {
                        reading = false;
                        break;
                    }
                    case 0:
                    {
                        recordingId = input.decodeStringElement( desc, 0 );
                        bitMask |= 1;
                        break;
                    }
                    case 1:
                    {
                        activities = input.decodeSerializableElement( desc, 1, serializers[1], activities );
                        bitMask |= 2;
                        break;
                    }
                    default:
                    {
                        // Any index other than -1, 0 or 1 aborts decoding, carrying the offending
                        // index.
                        throw new UnknownFieldException( index );
                    }
                }
            }

            // Closes the structure opened by beginStructure before the constructor validates the
            // mask.
            input.endStructure( desc );
            return new ActivityRecognitionDto( bitMask, recordingId, activities );
        }

        @Override
        public final void serialize(
                Encoder encoder,
                Object value
        )
        {
            ActivityRecognitionDto dto = (ActivityRecognitionDto) value;
            Intrinsics.checkNotNullParameter( encoder, "encoder" );
            Intrinsics.checkNotNullParameter( dto, "value" );

            PluginGeneratedSerialDescriptor desc = ActivityRecognitionDtoSerializer.descriptor;

            CompositeEncoder output = encoder.beginStructure( desc );
            ActivityRecognitionDto.writeSelf( dto, output, desc );
            output.endStructure( desc );
        }

        /**
         * Runs after instance is assigned, since static initialisers run in text order, so the
         * descriptor receives a non-null serializer; the count 2 matches the two addElement calls,
         * and false marks each element as required.
         */
        static
        {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                    "de.rendavia.xixo.sdk.internal.xixo.backend.dto.ActivityRecognitionDto",
                    ActivityRecognitionDtoSerializer.instance,
                    2
            );
            desc.addElement( "recordingId", false );
            desc.addElement( "activities", false );
            descriptor = desc;
        }
    }

    public static final class Companion
    {
        public final KSerializer<ActivityRecognitionDto> serializer()
        {
            return ActivityRecognitionDtoSerializer.instance;
        }
    }

    /**
     * Equality and hashCode use the same two fields, recordingId and activities, which keeps the
     * two consistent.
     */
    public boolean equals( Object other )
    {
        if ( this == other )
        {
            return true;
        }
        else if ( !(other instanceof ActivityRecognitionDto) )
        {
            return false;
        }
        else
        {
            ActivityRecognitionDto that = (ActivityRecognitionDto) other;
            if ( !Intrinsics.areEqual( this.recordingId, that.recordingId ) )
            {
                return false;
            }
            else
            {
                return Intrinsics.areEqual( this.activities, that.activities );
            }
        }
    }

    public int hashCode()
    {
        int hash = this.recordingId.hashCode();
        // Example: a recordingId hash of 7 and a list hash of 2 give 7 * 31 + 2 = 219.
        return hash * 31 + this.activities.hashCode();
    }

    public String toString()
    {
        return "ActivityRecognitionDto(recordingId=" + this.recordingId + ", activities=" + this.activities + ")";
    }
}
