/*
 * TypeSerializer turns a list of type-argument serializers into a KSerializer. ConstantSerializer
 * ignores the list and always returns the serializer it wraps. ProviderSerializer passes the list
 * to a function and returns its result.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public abstract class TypeSerializer {
	public abstract KSerializer<?> resolve(List<? extends KSerializer<?>> typeArgumentsSerializers);

	public static final class ConstantSerializer extends TypeSerializer {
		public final KSerializer<?> serializer;

		public ConstantSerializer(KSerializer<?> serializer) {
			this.serializer = serializer;
		}

		@Override
		public final KSerializer<?> resolve(List<? extends KSerializer<?>> typeArgumentsSerializers) {
			// The argument must be non-null even though this variant never reads it.
			Intrinsics.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
			return this.serializer;
		}

		@Override
		public final boolean equals(Object o) {
            // Two ConstantSerializers are equal when their wrapped serializers are equal.
            // ProviderSerializer does not override equals, so it keeps identity equality.
            return (o instanceof ConstantSerializer) && Intrinsics.areEqual(((ConstantSerializer) o).serializer, this.serializer);
		}

		@Override
		public final int hashCode() {
			return this.serializer.hashCode();
		}
	}

	public static final class ProviderSerializer extends TypeSerializer {
		public final Function1<List<? extends KSerializer<?>>, KSerializer<?>> provider;

		public ProviderSerializer(Function1<? super List<? extends KSerializer<?>>, ? extends KSerializer<?>> provider) {
			super();
			Intrinsics.checkNotNullParameter(provider, "provider");
			// The cast only narrows the function's declared generic bounds so it can be stored in
			// the field; the function object is the same.
			this.provider = (Function1<List<? extends KSerializer<?>>, KSerializer<?>>) (Function1) provider;
		}

		@Override
		public final KSerializer<?> resolve(List<? extends KSerializer<?>> typeArgumentsSerializers) {
			Intrinsics.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
			// The provider sees the caller's list unchanged, and its result is returned as is.
			return this.provider.invoke(typeArgumentsSerializers);
		}
	}
}
