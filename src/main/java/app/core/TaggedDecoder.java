/*
 * Base decoder that keys every read by a tag and leaves it to subclasses to map tags to stored
 * values. Element reads, which take a descriptor and an index, compute a tag with getTag and pass
 * it straight to the matching decodeTagged method. Bare reads such as decodeInt or decodeString
 * pop the most recently pushed tag from the tags stack instead. A nested serializable element
 * pushes its tag, runs the deserializer, and pops the tag again only when the nested decode did
 * not already do so, using lastPopped to tell.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;

public abstract class TaggedDecoder<Tag> implements Decoder, CompositeDecoder {
	/**
	 * Set by every popTag and cleared at the end of each nested element decode.
	 */
	public boolean lastPopped;
	/**
	 * Stack of pending tags with its top at the end of the list; every bare read consumes one, so
	 * a tag must have been pushed beforehand.
	 */
	public final ArrayList<Tag> tags = new ArrayList<>();

	@Override
	public final Decoder decodeInlineElement(IndexedSerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		// The inline decoder also receives the element's own descriptor, taken at index.
		return decodeTaggedInline((Tag) getTag(descriptor, index), descriptor.getElementDescriptor(index));
	}

	@Override
	public final long decodeLong() {
		return decodeTaggedLong(popTag());
	}

	public abstract long decodeTaggedLong(Tag tag);

	@Override
	public final char decodeCharElement(IndexedSerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedChar((Tag) getTag(descriptor, index));
	}

	@Override
	public abstract boolean decodeNotNullMark();

	@Override
	public abstract <T> T decodeSerializableValue(DeserializationStrategy<? extends T> deserializer);

	public abstract short decodeTaggedShort(Tag tag);

	@Override
	public final long decodeLongElement(SerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedLong((Tag) getTag(descriptor, index));
	}

	public abstract String decodeTaggedString(Tag tag);

	@Override
	public final int decodeEnum(SerialDescriptor enumDescriptor) {
		Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
		return decodeTaggedEnum(popTag(), enumDescriptor);
	}

	@Override
	public final void decodeSequentially() {
	}

	@Override
	public final short decodeShortElement(IndexedSerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedShort((Tag) getTag(descriptor, index));
	}

	/**
	 * Maps an element of a descriptor to its tag; every element read and every push goes through
	 * this method.
	 */
	public abstract String getTag(SerialDescriptor descriptor, int index);

	@Override
	public final Object decodeNullableSerializableElement(PluginGeneratedSerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		Intrinsics.checkNotNullParameter(deserializer, "deserializer");
		String tag = getTag(descriptor, index);
		// Same push, invoke and pop sequence as decodeSerializableElement, but the deserializer
		// and previousValue are wrapped in a TaggedSingleValueDecoder.
		TaggedSingleValueDecoder deserializeAction = new TaggedSingleValueDecoder(this, deserializer, previousValue);
		tags.add((Tag) tag);
		Object ret = deserializeAction.invoke();
		// If the deserializer made a bare read, popTag has already removed this tag; otherwise the
		// tag is removed here so the stack stays balanced.
		if (!lastPopped) {
			popTag();
		}
		// Reset so the next element starts with lastPopped false.
		lastPopped = false;
		return ret;
	}

	public final Tag popTag() {
		ArrayList<Tag> tagList = tags;
		// getLastIndex is size minus 1, so popping an empty stack calls remove(-1) and throws
		// IndexOutOfBoundsException.
		Tag pop = tagList.remove(CollectionsKt.getLastIndex(tagList));
		lastPopped = true;
		return pop;
	}

	@Override
	public final byte decodeByte() {
		return decodeTaggedByte(popTag());
	}

	@Override
	public final int decodeIntElement(SerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedInt((Tag) getTag(descriptor, index));
	}

	@Override
	public final short decodeShort() {
		return decodeTaggedShort(popTag());
	}

	@Override
	public final float decodeFloat() {
		return decodeTaggedFloat(popTag());
	}

	@Override
	public final double decodeDouble() {
		return decodeTaggedDouble(popTag());
	}

	public abstract boolean decodeTaggedBoolean(Tag tag);

	@Override
	public final String decodeStringElement(SerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedString((Tag) getTag(descriptor, index));
	}

	public abstract byte decodeTaggedByte(Tag tag);

	public abstract char decodeTaggedChar(Tag tag);

	public abstract double decodeTaggedDouble(Tag tag);

	public abstract int decodeTaggedEnum(Tag tag, SerialDescriptor enumDescriptor);

	@Override
	public final boolean decodeBoolean() {
		return decodeTaggedBoolean(popTag());
	}

	@Override
	public final char decodeChar() {
		return decodeTaggedChar(popTag());
	}

	public abstract float decodeTaggedFloat(Tag tag);

	@Override
	public final <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		Intrinsics.checkNotNullParameter(deserializer, "deserializer");
		String tag = getTag(descriptor, index);
		final class DeserializeAction extends Lambda<T> implements Function0<T> {
			DeserializeAction() {
				super(0);
			}

			@Override
			public final T invoke() {
				DeserializationStrategy<? extends T> strategy = deserializer;
				Intrinsics.checkNotNullParameter(strategy, "deserializer");
				return TaggedDecoder.this.decodeSerializableValue(strategy);
			}
		}
		DeserializeAction deserializeAction = new DeserializeAction();
		// The tag is pushed before invoking so that a bare read inside the deserializer pops
		// exactly this element's tag.
		tags.add((Tag) tag);
		Object ret = deserializeAction.invoke();
		if (!lastPopped) {
			popTag();
		}
		lastPopped = false;
		return (T) ret;
	}

	public abstract Decoder decodeTaggedInline(Tag tag, SerialDescriptor inlineDescriptor);

	@Override
	public final boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedBoolean((Tag) getTag(descriptor, index));
	}

	@Override
	public Decoder decodeInline(SerialDescriptor descriptor) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedInline(popTag(), descriptor);
	}

	@Override
	public final double decodeDoubleElement(SerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedDouble((Tag) getTag(descriptor, index));
	}

	@Override
	public final int decodeInt() {
		return decodeTaggedInt(popTag());
	}

	public abstract int decodeTaggedInt(Tag tag);

	@Override
	public final void prepare() {
	}

	@Override
	public final float decodeFloatElement(SerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedFloat((Tag) getTag(descriptor, index));
	}

	@Override
	public final byte decodeByteElement(IndexedSerialDescriptor descriptor, int index) {
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		return decodeTaggedByte((Tag) getTag(descriptor, index));
	}

	@Override
	public final String decodeString() {
		return decodeTaggedString(popTag());
	}
}
