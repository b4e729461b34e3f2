/*
 * These KeyValueSerializer overrides read a Pair's a and b parts in f and g and build a new Pair
 * from a key and value in h. The descriptor is built once in the constructor and returned by every
 * getDescriptor call.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Provides serialization and deserialization for [kotlin.Pair]
 */
public final class PairSerializer<K, V> extends KeyValueSerializer {
	public final SerialDescriptorImpl descriptor;

	public PairSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
		super(keySerializer, valueSerializer);
		// These null checks run after super because the super call must come first, so the base
		// class receives both serializers before they are checked.
		Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
		Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
		// Names the descriptor kotlin.Pair with no type-parameter descriptors;
		// PairDescriptorBuilder adds the first and second elements.
		this.descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("kotlin.Pair", new SerialDescriptor[]{}, new PairDescriptorBuilder(keySerializer, valueSerializer));
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return this.descriptor;
	}

	@Override
	public final Object f(Object $this$key) {
		Pair pair = (Pair)$this$key;
		Intrinsics.checkNotNullParameter(pair, "<this>");
		return pair.a;
	}

	@Override
	public final Object g(Object $this$value) {
		Pair pair = (Pair)$this$value;
		Intrinsics.checkNotNullParameter(pair, "<this>");
		return pair.b;
	}

	@Override
	public final Object h(Object key, Object value) {
		return new Pair(key, value);
	}
}
