package app.core;

/**
 * Serializes the DTO as a bare string. Decoding reads one string into StringValueDto, and encoding
 * writes only its value, with no wrapper object.
 */
public final class StringValueSerializer implements iw4 {
   public static final StringValueSerializer INSTANCE = new StringValueSerializer();
   public static final hb7 descriptor = ve8.a(
      "de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionValueDto.StringValueDto", cb7.i.a
   );

   @Override
   public final Object b(a62 decoder) {
      vi4.f(decoder, "decoder");
      return new TariffSelectionValueDto.StringValueDto(decoder.z());
   }

   @Override
   public final ne8 a() {
      return descriptor;
   }

   @Override
   public final void e(qo2 encoder, Object value) {
      TariffSelectionValueDto.StringValueDto dto = (TariffSelectionValueDto.StringValueDto) value;
      vi4.f(encoder, "encoder");
      vi4.f(dto, "value");
      encoder.E(dto.getValue());
   }
}
