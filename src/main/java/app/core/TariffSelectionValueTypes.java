package app.core;

import java.lang.annotation.Annotation;

final class TariffSelectionValueTypes extends i05 implements nm3 {
    public static final TariffSelectionValueTypes INSTANCE = new TariffSelectionValueTypes();

    public TariffSelectionValueTypes() {
        super(0);
    }

    @Override
    public final Object b() {
        // The subclass array and the serializer array pair up by position. A new kind must be
        // added at the same index in both.
        return new d98<>("de.rendavia.xixo.sdk.travel.tariff.TariffSelectionValue", kr7.a(TariffSelectionValue.class), new gv4[]{kr7.a(TariffSelectionValue.BooleanValue.class), kr7.a(TariffSelectionValue.IntValue.class), kr7.a(TariffSelectionValue.StringValue.class), kr7.a(TariffSelectionValue.TravellerListValue.class)}, new iw4[]{TariffSelectionValue.BooleanValue.BooleanValueSerializer.INSTANCE, TariffSelectionValue.IntValue.IntValueSerializer.INSTANCE, TariffSelectionValue.StringValue.StringValueSerializer.INSTANCE, TariffSelectionValue.TravellerListValue.TravellerListValueSerializer.INSTANCE}, new Annotation[0]);
    }
}
