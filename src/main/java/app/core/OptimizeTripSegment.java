/*
 * Immutable value for one trip segment: start and end id, name, time and position, all nullable,
 * with a kotlinx.serialization serializer. Decoding reads elements by index into locals and
 * records each index it sees in a bit mask. It passes the mask and the values to the mask-aware
 * constructor. Encoding goes through writeSelf. equals, hashCode and toString cover all eight
 * properties in descriptor order. Element indices 0 to 7 link the mask bits, the writeSelf
 * indices, the deserialize cases and the childSerializers entries, so any property change must
 * update all four together.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.time.OffsetDateTime;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class OptimizeTripSegment {
   /**
    * Static entry point whose serializer() returns the shared serializer instance.
    */
   public static final OptimizeTripSegment.Companion Companion = new OptimizeTripSegment.Companion();
   /**
    * Every property defaults to null and is optional in the descriptor, so decoding an empty
    * object gives a segment with all fields null.
    */
   private final String endId;
   private final String endName;
   private final Position endPosition;
   private final OffsetDateTime endTime;
   private final String startId;
   private final String startName;
   private final Position startPosition;
   private final OffsetDateTime startTime;

   /**
    * Gives the same state as decoding input that has none of the known keys: all eight properties
    * null.
    */
   public OptimizeTripSegment() {
      this.startId = null;
      this.startName = null;
      this.startTime = null;
      this.endId = null;
      this.endName = null;
      this.endTime = null;
      this.startPosition = null;
      this.endPosition = null;
   }

   // Used by the serializer: each bit of seenFields marks a property that was present in the input
   public OptimizeTripSegment(int seenFields, String startId, String startName, @WithSerializer(
      with = OffsetDateTimeSerializer.class
   ) OffsetDateTime startTime, String endId, String endName, @WithSerializer(
      with = OffsetDateTimeSerializer.class
   ) OffsetDateTime endTime, Position startPosition, Position endPosition) {
      // A cleared bit forces the property to its null default even if a value was passed. For
      // example, seenFields 5 (1 | 4) keeps only startId and startTime.
      if ((seenFields & 1) == 0) {
         startId = null;
      }

      this.startId = startId;
      if ((seenFields & 2) == 0) {
         startName = null;
      }

      this.startName = startName;
      if ((seenFields & 4) == 0) {
         startTime = null;
      }

      this.startTime = startTime;
      if ((seenFields & 8) == 0) {
         endId = null;
      }

      this.endId = endId;
      if ((seenFields & 16) == 0) {
         endName = null;
      }

      this.endName = endName;
      if ((seenFields & 32) == 0) {
         endTime = null;
      }

      this.endTime = endTime;
      if ((seenFields & 64) == 0) {
         startPosition = null;
      }

      this.startPosition = startPosition;
      if ((seenFields & 128) == 0) {
         endPosition = null;
      }

      this.endPosition = endPosition;
   }

   public static final void writeSelf(OptimizeTripSegment self, CompositeEncoder output, PluginGeneratedSerialDescriptor descriptor) {
      // An element is written when it is non-null, or when the encoder asks for default values.
      // With defaults turned off, a null property is left out of the output instead of being
      // written as null.
      if (output.shouldEncodeElementDefault(descriptor, 0) || self.startId != null) {
         output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.startId);
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || self.startName != null) {
         output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.startName);
      }

      if (output.shouldEncodeElementDefault(descriptor, 2) || self.startTime != null) {
         // Times are encoded with OffsetDateTimeSerializer, the same serializer deserialize and
         // childSerializers use for indices 2 and 5.
         output.encodeNullableSerializableElement(descriptor, 2, OffsetDateTimeSerializer.INSTANCE, self.startTime);
      }

      if (output.shouldEncodeElementDefault(descriptor, 3) || self.endId != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, self.endId);
      }

      if (output.shouldEncodeElementDefault(descriptor, 4) || self.endName != null) {
         output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, self.endName);
      }

      if (output.shouldEncodeElementDefault(descriptor, 5) || self.endTime != null) {
         output.encodeNullableSerializableElement(descriptor, 5, OffsetDateTimeSerializer.INSTANCE, self.endTime);
      }

      if (output.shouldEncodeElementDefault(descriptor, 6) || self.startPosition != null) {
         // Positions use Position's own serializer, matching indices 6 and 7 in deserialize and
         // childSerializers.
         output.encodeNullableSerializableElement(descriptor, 6, Position.PositionSerializer.INSTANCE, self.startPosition);
      }

      if (output.shouldEncodeElementDefault(descriptor, 7) || self.endPosition != null) {
         output.encodeNullableSerializableElement(descriptor, 7, Position.PositionSerializer.INSTANCE, self.endPosition);
      }
   }

   public final String getEndId() {
      return this.endId;
   }

   public final String getEndName() {
      return this.endName;
   }

   public final Position getEndPosition() {
      return this.endPosition;
   }

   public final OffsetDateTime getEndTime() {
      return this.endTime;
   }

   public final String getStartId() {
      return this.startId;
   }

   @Override
   public final boolean equals(Object other) {
      // Compares the same eight properties as hashCode, using null-safe Intrinsics.areEqual, so
      // two segments with all fields null are equal.
      if (this == other) {
         return true;
      }

      // instanceof is false for null, so equals(null) returns false.
      if (!(other instanceof OptimizeTripSegment)) {
         return false;
      }

      OptimizeTripSegment segment = (OptimizeTripSegment)other;
      if (!Intrinsics.areEqual(this.startId, segment.startId)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.startName, segment.startName)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.startTime, segment.startTime)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.endId, segment.endId)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.endName, segment.endName)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.endTime, segment.endTime)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.startPosition, segment.startPosition)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.endPosition, segment.endPosition)) {
         return false;
      }

      return true;
   }

   public final String getStartName() {
      return this.startName;
   }

   public final Position getStartPosition() {
      return this.startPosition;
   }

   public final OffsetDateTime getStartTime() {
      return this.startTime;
   }

   @Override
   public final int hashCode() {
      String startId = this.startId;
      // Folds the properties in descriptor order with multiplier 31. Each step adds the next hash,
      // or 0 for null, then multiplies; the last one is added without multiplying. Overflow wraps
      // silently. A segment with all fields null hashes to 0.
      int result = (startId == null ? 0 : startId.hashCode()) * 31;
      String startName = this.startName;
      result = (result + (startName == null ? 0 : startName.hashCode())) * 31;
      OffsetDateTime startTime = this.startTime;
      result = (result + (startTime == null ? 0 : startTime.hashCode())) * 31;
      String endId = this.endId;
      result = (result + (endId == null ? 0 : endId.hashCode())) * 31;
      String endName = this.endName;
      result = (result + (endName == null ? 0 : endName.hashCode())) * 31;
      OffsetDateTime endTime = this.endTime;
      result = (result + (endTime == null ? 0 : endTime.hashCode())) * 31;
      Position startPosition = this.startPosition;
      result = (result + (startPosition == null ? 0 : startPosition.hashCode())) * 31;
      Position endPosition = this.endPosition;
      return result + (endPosition == null ? 0 : endPosition.hashCode());
   }

   @Override
   public final String toString() {
      // Lists the properties in descriptor order; a null property prints as "null".
      return new StringBuilder("OptimizeTripSegment(startId=").append(this.startId).append(", startName=").append(this.startName).append(", startTime=")
         .append(this.startTime).append(", endId=").append(this.endId).append(", endName=").append(this.endName)
         .append(", endTime=").append(this.endTime).append(", startPosition=").append(this.startPosition)
         .append(", endPosition=").append(this.endPosition).append(")").toString();
   }

   public static final class Companion {
      public final KSerializer<OptimizeTripSegment> serializer() {
         return OptimizeTripSegment.OptimizeTripSegmentSerializer.INSTANCE;
      }
   }

   /**
    * Reads and writes OptimizeTripSegment as a structure of eight nullable elements described by
    * the static descriptor.
    */
   public static final class OptimizeTripSegmentSerializer implements GeneratedSerializer {
      public static final PluginGeneratedSerialDescriptor descriptor;
      public static final OptimizeTripSegment.OptimizeTripSegmentSerializer INSTANCE;

      static {
         OptimizeTripSegment.OptimizeTripSegmentSerializer serializer = new OptimizeTripSegment.OptimizeTripSegmentSerializer();
         INSTANCE = serializer;
         // The serial name and element names set the wire format, so renaming a property changes
         // what is read and written. The 8 is the element count. Each true marks an element
         // optional, so decoding succeeds when it is absent.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.optimize.OptimizeTripSegment", serializer, 8);
         generated.addElement("startId", true);
         generated.addElement("startName", true);
         generated.addElement("startTime", true);
         generated.addElement("endId", true);
         generated.addElement("endName", true);
         generated.addElement("endTime", true);
         generated.addElement("startPosition", true);
         generated.addElement("endPosition", true);
         descriptor = generated;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final Object deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDescriptor);
         input.decodeSequentially();
         // The locals start null so that a missing key leaves its property null. Each case ORs in
         // its own bit. A repeated key decodes again with the earlier value passed in, and its bit
         // stays set.
         int seenFields = 0;
         String startId = null;
         String startName = null;
         OffsetDateTime startTime = null;
         String endId = null;
         String endName = null;
         OffsetDateTime endTime = null;
         Position startPosition = null;
         Position endPosition = null;
         boolean reading = true;

         while (reading) {
            // -1 is the decoder's end-of-structure signal (CompositeDecoder.DECODE_DONE), which
            // ends the loop.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
            case -1:
               reading = false;
               continue;
            case 0:
               // The current local is passed as the old value, which the decoder may use when a
               // key repeats.
               startId = input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, startId);
               seenFields |= 1;
               continue;
            case 1:
               startName = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, startName);
               seenFields |= 2;
               continue;
            case 2:
               startTime = input.decodeNullableSerializableElement(serialDescriptor, 2, OffsetDateTimeSerializer.INSTANCE, startTime);
               seenFields |= 4;
               continue;
            case 3:
               endId = input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, endId);
               seenFields |= 8;
               continue;
            case 4:
               endName = input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, endName);
               seenFields |= 16;
               continue;
            case 5:
               endTime = input.decodeNullableSerializableElement(serialDescriptor, 5, OffsetDateTimeSerializer.INSTANCE, endTime);
               seenFields |= 32;
               continue;
            case 6:
               startPosition = input.decodeNullableSerializableElement(serialDescriptor, 6, Position.PositionSerializer.INSTANCE, startPosition);
               seenFields |= 64;
               continue;
            case 7:
               endPosition = input.decodeNullableSerializableElement(serialDescriptor, 7, Position.PositionSerializer.INSTANCE, endPosition);
               seenFields |= 128;
               continue;
            // Indices outside 0 to 7 stop decoding with UnknownFieldException.
            default:
               throw new UnknownFieldException(index);
            }
         }

         // endStructure closes what beginStructure opened and must come after the loop, because
         // the format may read the closing token there.
         input.endStructure(serialDescriptor);
         // For example, input holding only startName and endTime gives seenFields 2 | 32 = 34, so
         // the other six properties stay null.
         return new OptimizeTripSegment(seenFields, startId, startName, startTime, endId, endName, endTime, startPosition, endPosition);
      }

      @Override
      public final KSerializer<?>[] typeParametersSerializers() {
         // The class has no type parameters, so no parameter serializers are returned.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         // The array order must match descriptor indices 0 to 7. Every entry is wrapped as
         // nullable because each property accepts null.
         return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(OffsetDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(OffsetDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Position.PositionSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Position.PositionSerializer.INSTANCE)};
      }

      @Override
      public final void serialize(Encoder encoder, Object value) {
         // The cast comes before the null checks. A null value passes the cast and is then
         // rejected by checkNotNullParameter under the name "value".
         OptimizeTripSegment segment = (OptimizeTripSegment)value;
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(segment, "value");
         PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         // writeSelf must run between beginStructure and endStructure so that its elements land
         // inside this structure.
         OptimizeTripSegment.writeSelf(segment, output, serialDescriptor);
         output.endStructure(serialDescriptor);
      }
   }
}
