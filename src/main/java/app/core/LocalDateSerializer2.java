/*
 * Serializes LocalDate values as ISO-8601 local date strings of the form year-month-day and parses
 * them back with the same formatter, so a value written here reads back unchanged. The descriptor
 * declares a primitive string kind, so formats treat the value as a plain string.
 */
package app.core;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalQuery;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateSerializer2 implements KSerializer
{
	/**
	 * Shared instance that holds no state of its own; everything it uses is in static constants.
	 */
	public final static LocalDateSerializer2 INSTANCE = new LocalDateSerializer2();
	public final static SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("java.time.LocalDate", PrimitiveKind.STRING.INSTANCE);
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
		String dateString = decoder.decodeString();
		// LocalDate::from turns the parsed fields into a LocalDate; malformed text makes parse
		// throw DateTimeParseException.
		TemporalQuery<LocalDate> query = LocalDate::from;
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
		// Years outside 0000 to 9999 are written with a sign prefix, which the same formatter
		// parses back.
		String dateString = ISO_FORMATTER.format(date);
		Intrinsics.checkNotNull(dateString);
		encoder.encodeString(dateString);
		
	}
}
