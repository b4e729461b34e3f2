/*
 * Finite animation spec holding a (dampingRatio), b (stiffness) and an optional value c. Calling
 * a(converter) produces a uha carrying both floats and c converted to an AnimationVector when c is
 * present.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.internal.Intrinsics;

public final class xr8<T> implements FiniteAnimationSpec<T> {

	public final float b;
	public final float a;
	public final T c;

	public xr8() {
		// Mask 7 sets all three bits, giving a = 1.0, b = 1500.0 and c = null.
		this(null, 7);
	}

	public xr8(
		float dampingRatio,
		float stiffness,
		T value
	) {
		this.a = dampingRatio;
		this.b = stiffness;
		this.c = value;
	}

	/**
	 * Bit 1 sets a to 1.0, bit 2 sets b to 1500.0 and bit 4 forces c to null; a clear bit leaves
	 * the float at 0.0 or keeps value, so mask 3 with value v gives (1.0, 1500.0, v).
	 */
	public xr8(
		Object value,
		int mask
	) {
		this(
			(mask & 1) != 0 ? 1.0f : 0.0f,
			(mask & 2) != 0 ? 1500.0f : 0.0f,
			(T) ((Object) ((mask & 4) != 0 ? null : value))
		);
	}

	@Override
	public final <V extends AnimationVector> uha<V> a(TwoWayConverter<T, V> converter) {
		TwoWayConverter<T, V> typeConverter = converter;
		// A null converter throws before c is examined.
		Intrinsics.checkNotNullParameter(typeConverter, "converter");
		// When c is null the spec carries a null vector and the converter is never called.
		T value = this.c;
		return new uha<>(
            a,
            b,
            value == null
			? null
			: (AnimationVector) typeConverter.a().L(value)
        );
	}

	public final boolean equals(Object obj) {
		if (!(obj instanceof xr8)) {
			return false;
		}
		xr8 other = (xr8) obj;
		return other.a == a
			&& other.b == b
			&& Intrinsics.areEqual(other.c, c);
	}

	public final int hashCode() {
		int hash = this.c != null
				? this.c.hashCode()
				: 0;
		// The hash starts from c (0 when null), folds in a through TextInputHelper.hashFloat with
		// multiplier 31, then adds the hash of b.
		return Float.hashCode(this.b) + TextInputHelper.hashFloat(this.a, hash * 31, 31);
	}
}
