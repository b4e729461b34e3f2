/*
 * Serializable correction for a sub-product, holding two product identifiers that may be null and
 * three required strings. Encoding goes from serialize through writeSelf, which writes all five
 * elements in descriptor order. Decoding goes through deserialize, which records each element it
 * reads in a bit mask and hands that mask to the six-argument constructor, where any missing
 * element is rejected. The descriptor's serial names, such as field_name, are what appears in
 * encoded data, not the Java field names.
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

/**
 * Value object with field-by-field equals and hashCode; all fields are final, so an instance does
 * not change after it is built.
 */
@Serializable
public final class SubProductCorrectionDto extends CorrectionDto {
   public static final SubProductCorrectionDtoCompanion Companion = new SubProductCorrectionDtoCompanion();
   /**
    * Both identifiers are encoded as nullable, while the three strings are required.
    */
   private final ProductIdentifierDto productIdentifier;
   private final String fieldName;
   private final String fieldRequestBlock;
   private final String message;
   private final ProductIdentifierDto correctedValue;

   /**
    * Constructor for direct use; it stores each argument as given without checks.
    */
   public SubProductCorrectionDto(ProductIdentifierDto productIdentifier, String fieldName, String fieldRequestBlock, String message, ProductIdentifierDto correctedValue) {
      this.productIdentifier = productIdentifier;
      this.fieldName = fieldName;
      this.fieldRequestBlock = fieldRequestBlock;
      this.message = message;
      this.correctedValue = correctedValue;
   }

   /**
    * Constructor used by deserialize; in seenFields, bit 0 stands for productIdentifier and bit 4
    * for correctedValue, in descriptor order.
    */
   public SubProductCorrectionDto(int seenFields, ProductIdentifierDto productIdentifier, String fieldName, String fieldRequestBlock, String message, ProductIdentifierDto correctedValue) {
      super(0);
      // 31 has all five bits set. For example, 23 lacks bit 3 (the message) and fails here, while
      // 31 passes.
      if (31 != (seenFields & 31)) {
         SubProductCorrectionDto.SubProductCorrectionDtoSerializer.INSTANCE.getClass();
         PluginExceptionsKt.throwMissingFieldException(seenFields, 31, SubProductCorrectionDto.SubProductCorrectionDtoSerializer.descriptor);
         // throwMissingFieldException throws, so this line is not reached.
         throw null;
      } else {
         this.productIdentifier = productIdentifier;
         this.fieldName = fieldName;
         this.fieldRequestBlock = fieldRequestBlock;
         this.message = message;
         this.correctedValue = correctedValue;
      }
   }

   /**
    * Every element is written, including null identifiers, at descriptor indices 0 to 4, so the
    * output always has all five keys.
    */
   public static final void writeSelf(SubProductCorrectionDto value, CompositeEncoder encoder, PluginGeneratedSerialDescriptor descriptor) {
      ProductIdentifierSerializer productSerializer = ProductIdentifierSerializer.INSTANCE;
      encoder.encodeNullableSerializableElement(descriptor, 0, productSerializer, value.productIdentifier);
      encoder.encodeStringElement(descriptor, 1, value.fieldName);
      encoder.encodeStringElement(descriptor, 2, value.fieldRequestBlock);
      encoder.encodeStringElement(descriptor, 3, value.message);
      encoder.encodeNullableSerializableElement(descriptor, 4, productSerializer, value.correctedValue);
   }

   public final ProductIdentifierDto getCorrectedValue() {
      return this.correctedValue;
   }

   public final String getFieldName() {
      return this.fieldName;
   }

   public final String getFieldRequestBlock() {
      return this.fieldRequestBlock;
   }

   public final String getMessage() {
      return this.message;
   }

   public final ProductIdentifierDto getProductIdentifier() {
      return this.productIdentifier;
   }

   /**
    * Compares the five fields in declaration order with null-safe equality and stops at the first
    * difference.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubProductCorrectionDto)) {
         return false;
      } else {
         SubProductCorrectionDto dto = (SubProductCorrectionDto)other;
         if (!Intrinsics.areEqual(this.productIdentifier, dto.productIdentifier)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fieldName, dto.fieldName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fieldRequestBlock, dto.fieldRequestBlock)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, dto.message)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.correctedValue, dto.correctedValue);
         }
      }
   }

   /**
    * Starts from the productIdentifier hash times 31, or 0 for null. Each string is then fed in
    * turn through FloatUtils2.combineHash with 31, and the correctedValue hash, or 0 for null, is
    * added at the end.
    */
   public int hashCode() {
      ProductIdentifierDto productIdentifier = this.productIdentifier;
      int hash = (productIdentifier == null ? 0 : productIdentifier.hashCode()) * 31;
      hash = FloatUtils2.combineHash(this.fieldName, hash, 31);
      hash = FloatUtils2.combineHash(this.fieldRequestBlock, hash, 31);
      hash = FloatUtils2.combineHash(this.message, hash, 31);
      ProductIdentifierDto correctedValue = this.correctedValue;
      return hash + (correctedValue != null ? correctedValue.hashCode() : 0);
   }

   /**
    * Lists every field by its Java name, for example
    * SubProductCorrectionDto(productIdentifier=null, fieldName=..., ...).
    */
   public String toString() {
      ProductIdentifierDto productIdentifier = this.productIdentifier;
      String fieldName = this.fieldName;
      String fieldRequestBlock = this.fieldRequestBlock;
      String message = this.message;
      ProductIdentifierDto correctedValue = this.correctedValue;
      StringBuilder builder = new StringBuilder();
      builder.append("SubProductCorrectionDto(productIdentifier=");
      builder.append(productIdentifier);
      builder.append(", fieldName=");
      builder.append(fieldName);
      builder.append(", fieldRequestBlock=");
      builder.append(fieldRequestBlock).append(", message=").append(message).append(", correctedValue=");
      builder.append(correctedValue);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Gives callers the single serializer instance.
    */
   public static final class SubProductCorrectionDtoCompanion {
      public final KSerializer<SubProductCorrectionDto> serializer() {
         return SubProductCorrectionDto.SubProductCorrectionDtoSerializer.INSTANCE;
      }
   }

   /**
    * Singleton serializer whose descriptor is built once in the static block.
    */
   public static final class SubProductCorrectionDtoSerializer implements GeneratedSerializer {
      public static final SubProductCorrectionDtoSerializer INSTANCE = new SubProductCorrectionDtoSerializer();
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         // Serial name subproduct with five elements. The false flag marks each element as not
         // optional, which is why all five mask bits must be set.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("subproduct", INSTANCE, 5);
         serialDescriptor.addElement("productIdentifier", false);
         serialDescriptor.addElement("field_name", false);
         serialDescriptor.addElement("field_request_block", false);
         serialDescriptor.addElement("message", false);
         serialDescriptor.addElement("corrected_value", false);
         descriptor = serialDescriptor;
      }

      @Override
      public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Reads elements in whatever order the input gives and then builds the object. The
       * required-field check happens in the constructor, after endStructure.
       */
      @Override
      public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDescriptor);
         // The return value is not used, so elements are always read through decodeElementIndex
         // below.
         input.decodeSequentially();
         // Each bit set here is later checked against 31 by the constructor; an input with all
         // five keys gives 1|2|4|8|16 = 31.
         int seenFields = 0;
         ProductIdentifierDto productIdentifier = null;
         String fieldName = null;
         String fieldRequestBlock = null;
         String message = null;
         ProductIdentifierDto correctedValue = null;
         boolean reading = true;

         while(reading) {
            // Reads element indices until -1 ends the object. An index outside 0 to 4 throws UnknownFieldException.
            // A repeated string key overwrites the earlier value. For identifiers, the earlier
            // value is passed back to N.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           if (index != 4) {
                              throw new UnknownFieldException(index);
                           }

                           correctedValue = (ProductIdentifierDto)input.decodeNullableSerializableElement(serialDescriptor, 4, ProductIdentifierSerializer.INSTANCE, correctedValue);
                           seenFields |= 16;
                        } else {
                           message = input.decodeStringElement(serialDescriptor, 3);
                           seenFields |= 8;
                        }
                     } else {
                        fieldRequestBlock = input.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                     }
                  } else {
                     fieldName = input.decodeStringElement(serialDescriptor, 1);
                     seenFields |= 2;
                  }
               } else {
                  productIdentifier = (ProductIdentifierDto)input.decodeNullableSerializableElement(serialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, productIdentifier);
                  seenFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         input.endStructure(serialDescriptor);
         return new SubProductCorrectionDto(seenFields, productIdentifier, fieldName, fieldRequestBlock, message, correctedValue);
      }

      /**
       * The class has no type parameters, so this returns an empty array.
       */
      @Override
      public final KSerializer<?>[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         // Element serializers in descriptor index order. Both identifiers are wrapped by BuiltinSerializersKt.getNullable,
         // and the strings are not.
         KSerializer[] serializers = new KSerializer[5];
         ProductIdentifierSerializer productSerializer = ProductIdentifierSerializer.INSTANCE;
         serializers[0] = BuiltinSerializersKt.getNullable(productSerializer);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         serializers[1] = stringSerializer;
         serializers[2] = stringSerializer;
         serializers[3] = stringSerializer;
         serializers[4] = BuiltinSerializersKt.getNullable(productSerializer);
         return serializers;
      }

      /**
       * Checks both arguments, opens the structure, writes through writeSelf and closes it;
       * endStructure has to follow beginStructure.
       */
      @Override
      public final void serialize(Encoder encoder, Object value) {
         SubProductCorrectionDto dto = (SubProductCorrectionDto)value;
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(dto, "value");
         PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         SubProductCorrectionDto.writeSelf(dto, output, serialDescriptor);
         output.endStructure(serialDescriptor);
      }
   }
}
