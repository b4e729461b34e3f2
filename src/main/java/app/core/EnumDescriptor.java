/*
 * Describes a serialized type whose kind is SimpleNamed.Unknown. Each element gets its own child
 * descriptor, built lazily from the element names. equals, hashCode and toString all work from the
 * serial name and the element names.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.Platform_commonKt;

public final class EnumDescriptor extends PluginGeneratedSerialDescriptor {

	public final SimpleNamed.Unknown kind;

	public final SynchronizedLazy elementDescriptors;

	public EnumDescriptor(String name, int elementsCount) {
		super(name, null, elementsCount);
		kind = SimpleNamed.Unknown.instance;
		// The lambda reads elementNames only on the first getElementDescriptor call, not during
		// construction.
		elementDescriptors = LazyKt.lazy(new Function0<SerialDescriptor[]>() {

			@Override
			public final SerialDescriptor[] invoke() {
				SerialDescriptor[] result = new SerialDescriptor[elementsCount];
				for (int index = 0; index < elementsCount; index++) {
					// For serial name "Color" and element "RED" the child is named "Color.RED",
					// with kind ScreenState.EmptyState and no children of its own.
					result[index] = SerialDescriptorFactory.build(
							name + "." + elementNames[index],
							ScreenState.EmptyState.instance,
							new SerialDescriptor[0],
							NoOpDescriptorBuilder.instance);
				}
				return result;
			}
		});
	}

	@Override
	public final SimpleNamed getKind() {
		return this.kind;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof SerialDescriptor)) {
			return false;
		}
		SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
		// Only a descriptor that reports the same Unknown instance as its kind can be equal to
		// this one.
		if (serialDescriptor.getKind() != SimpleNamed.Unknown.instance) {
			return false;
		}
		if (!Intrinsics.areEqual(serialName, serialDescriptor.getSerialName())) {
			return false;
		}
		// Element names are compared as cachedSerialNames returns them for each side.
		if (!Intrinsics.areEqual(Platform_commonKt.cachedSerialNames(this),
				Platform_commonKt.cachedSerialNames(serialDescriptor))) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hashCode = serialName.hashCode();
		ElementNameIterator iterator = new ElementNameIterator(this);
		int elementsHashCode = 1;
		while (iterator.hasNext()) {
			String elementName = (String) iterator.next();
			// For names "A" (65) and "B" (66): (1*31+65)*31+66 = 3042, so the order of names
			// affects the hash.
			elementsHashCode = elementsHashCode * 31 + (elementName != null ? elementName.hashCode() : 0);
		}
		return (hashCode * 31) + elementsHashCode;
	}

	@Override
	public final SerialDescriptor getElementDescriptor(int i) {
		// Building the array on first access fills every slot; an index outside 0..elementsCount-1
		// throws ArrayIndexOutOfBoundsException.
		return ((SerialDescriptor[]) elementDescriptors.getValue())[i];
	}

	@Override
	public final String toString() {
		// For example "Color(RED, GREEN)": the names are joined with ", " after the serial name.
		return CollectionsKt2.joinToString(new ElementNameIterable(this), ", ", serialName + '(', ")", null, 56);
	}
}
