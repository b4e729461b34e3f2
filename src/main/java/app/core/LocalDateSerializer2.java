package app.core;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class LocalDateSerializer2 implements KSerializer
{
	public final static LocalDateSerializer2 INSTANCE = new LocalDateSerializer2();
	/**
	 * Encoded as a single primitive string in ISO yyyy-MM-dd form.
	 */
	public final static SerialDescriptorHolder descriptor = SerialDescriptorFactory.create("java.time.LocalDate", PrimitiveKind.i.a);
	public final static DateTimeFormatter ISO_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE;
	
	@Override
	public final SerialDescriptor
	getDescriptor()
	{
		return descriptor;
	}
	
	@Override
	public final Object
	deserialize(Decoder decoder)
	{
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		String dateString = decoder.z();
		DateQuery query = new DateQuery(1);
		// Input that is not an ISO local date throws DateTimeParseException.
		Object parsed = ISO_FORMATTER.parse(dateString, query);
		Intrinsics.checkNotNullExpressionValue(parsed, "parse(...)");
		return (LocalDate) parsed;
	}
	
	@Override
	public final void
	serialize(Encoder encoder, Object value)
	{
		LocalDate date = (LocalDate) value;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(date, "value");
		// Uses the same formatter as deserialize, so values round-trip unchanged.
		String dateString = ISO_FORMATTER.format(date);
		Intrinsics.checkNotNull(dateString);
		encoder.E(dateString);
		
	}
}
