/*
 * Holds one activation record of eight required values and carries its own kotlinx.serialization
 * serializer. Serializer.deserialize asks the decoder for element indices in a loop, stores each
 * decoded value and sets one bit of a mask per element. It then hands the values and the mask to
 * the constructor, which refuses any record with a missing element. Serializer.serialize opens a
 * structure and lets write$Self emit the eight elements in index order 0 to 7. The element names
 * in the static descriptor, the indices used on both paths and the childSerializers array must
 * stay in the same order, and Companion.serializer returns the shared Serializer.INSTANCE.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import java.time.Instant;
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
public final class ActivationDto {
   /**
    * Static access point to the generated serializer, returned by serializer().
    */
   public static final Companion Companion = new Companion();
   private final String deviceId;
   private final Instant from;
   private final String state;
   private final Instant timestamp;
   private final Instant to;
   private final String userAgent;
   private final String userId;
   private final int version;

   /**
    * Called by Serializer.deserialize with the accumulated mask as seen. The parameters follow
    * element order, not field declaration order, and the mask is checked before any field is
    * assigned.
    */
   public ActivationDto(int seen, String userId, @Serializable(
   with = app.core.InstantSerializer.class
) Instant from, @Serializable(
   with = app.core.InstantSerializer.class
) Instant to, @Serializable(
   with = app.core.InstantSerializer.class
) Instant timestamp, String deviceId, String state, String userAgent, int version) {
      // Each field read sets one bit of seen, from userId 1 to version 128. Any value short of 255
      // means a field was missing, e.g. 127 lacks version. In that case PluginExceptionsKt.throwMissingFieldException is called with the
      // mask and the constructor throws.
      if (255 != (seen & 255)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 255, Serializer.descriptor);
         throw null;
      } else {
         this.userId = userId;
         this.from = from;
         this.to = to;
         this.timestamp = timestamp;
         this.deviceId = deviceId;
         this.state = state;
         this.userAgent = userAgent;
         this.version = version;
      }
   }

   /**
    * Writes every element unconditionally, because the descriptor marks none as optional. Each
    * index must equal the position of the matching addElement call, e.g. index 3 is timestamp in
    * both places, or values would be written under the wrong element name.
    */
   public static final void write$Self(ActivationDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor descriptor) {
      output.encodeStringElement(descriptor, 0, self.userId);
      // Instants go through app.core.InstantSerializer.INSTANCE, matching the @Serializable(with = app.core.InstantSerializer.class) constructor parameters.
      output.encodeSerializableElement(descriptor, 1, app.core.InstantSerializer.INSTANCE, self.from);
      output.encodeSerializableElement(descriptor, 2, app.core.InstantSerializer.INSTANCE, self.to);
      output.encodeSerializableElement(descriptor, 3, app.core.InstantSerializer.INSTANCE, self.timestamp);
      output.encodeStringElement(descriptor, 4, self.deviceId);
      output.encodeStringElement(descriptor, 5, self.state);
      output.encodeStringElement(descriptor, 6, self.userAgent);
      // version is the only primitive element and uses encodeIntElement, which matches the
      // IntSerializer entry at position 7 of childSerializers.
      output.encodeIntElement(descriptor, 7, self.version);
   }

   @Override
   public boolean equals(Object other) {
      // Compares all eight values: references through Intrinsics.areEqual, which also treats two
      // nulls as equal, and version by value, so it agrees with hashCode.
      if (this == other) {
         return true;
      } else if (!(other instanceof ActivationDto)) {
         return false;
      } else {
         ActivationDto dto = (ActivationDto)other;
         if (!Intrinsics.areEqual(this.userId, dto.userId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.from, dto.from)) {
            return false;
         } else if (!Intrinsics.areEqual(this.to, dto.to)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timestamp, dto.timestamp)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceId, dto.deviceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.state, dto.state)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userAgent, dto.userAgent)) {
            return false;
         } else {
            return this.version == dto.version;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the field hashes with the multiplier 31 in the same order as equals, so equal
      // objects produce the same hash.
      return ((((((this.userId.hashCode() * 31 + this.from.hashCode()) * 31 + this.to.hashCode()) * 31 + this.timestamp.hashCode()) * 31 + this.deviceId.hashCode()) * 31 + this.state.hashCode()) * 31 + this.userAgent.hashCode()) * 31 + Integer.hashCode(this.version);
   }

   @Override
   public String toString() {
      // Output has the form ActivationDto(userId=..., from=..., ..., version=...), with each
      // Instant printed by its own toString.
      StringBuilder builder = new StringBuilder("ActivationDto(userId=");
      builder.append(this.userId);
      builder.append(", from=");
      builder.append(this.from);
      builder.append(", to=");
      builder.append(this.to);
      builder.append(", timestamp=");
      builder.append(this.timestamp);
      builder.append(", deviceId=");
      builder.append(this.deviceId);
      builder.append(", state=");
      builder.append(this.state);
      builder.append(", userAgent=");
      return builder.append(this.userAgent).append(", version=").append(this.version).append(")").toString();
   }

   public static final class Companion {
      /**
       * Returns the single Serializer instance, so callers never build a second descriptor.
       */
      public final KSerializer<ActivationDto> serializer() {
         return Serializer.INSTANCE;
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      public static final Serializer INSTANCE;
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         Serializer serializer = new Serializer();
         INSTANCE = serializer;
         // The element count 8 must match the number of addElement calls below and the eight bits
         // of the mask 255 checked in the constructor.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.travel.readiness.dto.ActivationDto", serializer, 8);
         // The false flag marks the element as not optional. With all eight required, the
         // constructor demands every bit of the mask.
         serialDescriptor.addElement("userId", false);
         serialDescriptor.addElement("from", false);
         serialDescriptor.addElement("to", false);
         serialDescriptor.addElement("timestamp", false);
         serialDescriptor.addElement("deviceId", false);
         serialDescriptor.addElement("state", false);
         serialDescriptor.addElement("userAgent", false);
         serialDescriptor.addElement("version", false);
         descriptor = serialDescriptor;
      }

      @Override
      public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
         PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
         // The loop below handles elements in whatever order decodeElementIndex reports them, so
         // input key order does not matter.
         composite.decodeSequentially();
         // seen collects one bit per decoded element. version starts at 0 and the references at
         // null, and those placeholders only reach the constructor when its mask check then
         // throws.
         int seen = 0;
         int version = 0;
         String userId = null;
         Instant from = null;
         Instant to = null;
         Instant timestamp = null;
         String deviceId = null;
         String state = null;
         String userAgent = null;
         boolean reading = true;

         while (reading) {
            // -1 ends decoding. Any index outside 0 to 7 throws UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  // A repeated key decodes again and overwrites the earlier value. Its bit is
                  // already set, so the mask is unchanged.
                  userId = composite.decodeStringElement(serialDescriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  // The current value of from is passed as the previous value, for the decoder to
                  // use when the key repeats.
                  from = (Instant) composite.decodeSerializableElement(serialDescriptor, 1, app.core.InstantSerializer.INSTANCE, from);
                  seen |= 2;
                  break;
               case 2:
                  to = (Instant) composite.decodeSerializableElement(serialDescriptor, 2, app.core.InstantSerializer.INSTANCE, to);
                  seen |= 4;
                  break;
               case 3:
                  timestamp = (Instant) composite.decodeSerializableElement(serialDescriptor, 3, app.core.InstantSerializer.INSTANCE, timestamp);
                  seen |= 8;
                  break;
               case 4:
                  deviceId = composite.decodeStringElement(serialDescriptor, 4);
                  seen |= 16;
                  break;
               case 5:
                  state = composite.decodeStringElement(serialDescriptor, 5);
                  seen |= 32;
                  break;
               case 6:
                  userAgent = composite.decodeStringElement(serialDescriptor, 6);
                  seen |= 64;
                  break;
               case 7:
                  version = composite.decodeIntElement(serialDescriptor, 7);
                  seen |= 128;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }

         // The structure is closed before the constructor runs, so a missing-field failure is
         // raised only after the decoder has consumed the whole object.
         composite.endStructure(serialDescriptor);
         // Example: input without a state key leaves bit 32 clear, so seen is 255 - 32 = 223 and
         // the constructor throws, reporting that mask against the descriptor.
         return new ActivationDto(seen, userId, from, to, timestamp, deviceId, state, userAgent, version);
      }

      @Override
      public final KSerializer<?>[] typeParametersSerializers() {
         // The class has no type parameters, so the empty array is returned.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         app.core.InstantSerializer instantSerializer = app.core.InstantSerializer.INSTANCE;
         // The order must match the element indices: a string, three instants, three strings, then
         // kotlinx.serialization.internal.IntSerializer.INSTANCE for version.
         return new KSerializer[]{stringSerializer, instantSerializer, instantSerializer, instantSerializer, stringSerializer, stringSerializer, stringSerializer, kotlinx.serialization.internal.IntSerializer.INSTANCE};
      }

      @Override
      public final void serialize(Encoder encoder, Object value) {
         // A value of any other type fails this cast with ClassCastException before anything is
         // written.
         ActivationDto dto = (ActivationDto) value;
         PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         // All elements are written between beginStructure and endStructure of the same
         // descriptor.
         ActivationDto.write$Self(dto, output, serialDescriptor);
         output.endStructure(serialDescriptor);
      }
   }
}
