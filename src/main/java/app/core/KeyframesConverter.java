/*
 * Keyframe animation spec: KeyframesBuilder collects values keyed by time plus a duration.
 * a(converter) turns each value into an animation vector with the converter's function, keeps each
 * keyframe's easing, and wraps the result with the duration in a tha. Equality and hashing of the
 * converter delegate to the builder, which compares duration and keyframe map; each keyframe
 * compares value and easing.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import kotlin.collections.MapsKt;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyframesConverter<T> implements TypedFlowProvider<T> {
    public final KeyframesBuilder<T> spec;

    public static final class Keyframe<T> {
        /**
         * easing is not final, so a caller can change it on the keyframe that at() returns.
         */
        public FloatMapper2 easing;
        public final T value;

        public Keyframe(Float f) {
            // New keyframes start with the easing held in sl2.c.
            sl2$a linearEasing = sl2.c;
            Intrinsics.checkNotNullParameter(linearEasing, "easing");
            this.value = (T) f;
            this.easing = linearEasing;
        }

        public Keyframe() {
            throw null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof Keyframe) {
                Keyframe keyframe = (Keyframe) obj;
                if (Intrinsics.areEqual(keyframe.value, this.value) && Intrinsics.areEqual(keyframe.easing, this.easing)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            T t = this.value;
            return this.easing.hashCode() + ((t != null ? t.hashCode() : 0) * 31);
        }
    }

    public static final class KeyframesBuilder<T> {
        /**
         * Defaults to 300 when not set.
         */
        public int durationMillis = 300;
        /**
         * Keys are times boxed as Integer, and insertion order is kept. A second at() for the same
         * time replaces the earlier keyframe but keeps that key's original position.
         */
        public final LinkedHashMap keyframes = new LinkedHashMap();

        public final Keyframe at(int i, Float f) {
            Keyframe keyframe = new Keyframe(f);
            this.keyframes.put(Integer.valueOf(i), keyframe);
            return keyframe;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof KeyframesBuilder) {
                KeyframesBuilder keyframesBuilder = (KeyframesBuilder) obj;
                if (this.durationMillis == keyframesBuilder.durationMillis && Intrinsics.areEqual(this.keyframes, keyframesBuilder.keyframes)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // With durationMillis 300, the duration contributes 300*31*31 = 288300 on top of the
            // map's hash.
            return this.keyframes.hashCode() + ((this.durationMillis * 31) * 31);
        }
    }

    public KeyframesConverter(KeyframesBuilder<T> keyframesBuilder) {
        this.spec = keyframesBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyframesConverter) {
            return Intrinsics.areEqual(this.spec, ((KeyframesConverter) obj).spec);
        }
        return false;
    }

    @Override
    public final <V extends AnimationVector> tha<V> a(TwoWayConverter<T, V> converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        KeyframesBuilder<T> keyframesBuilder = this.spec;
        LinkedHashMap linkedHashMap = keyframesBuilder.keyframes;
        // The new map is presized with Kotlin's mapCapacity for the source size, so filling it
        // does not rehash, and iteration keeps the builder's key order.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            Keyframe keyframe = (Keyframe) entry.getValue();
            // The converter's to-vector function is fetched again for every keyframe.
            Function1 convertToVector = converter.a();
            Intrinsics.checkNotNullParameter(convertToVector, "convertToVector");
            // Each time key maps to a Pair2 of the converted vector and the keyframe's easing.
            linkedHashMap2.put(key, new Pair2(convertToVector.L(keyframe.value), keyframe.easing));
        }
        return new tha<>(linkedHashMap2, keyframesBuilder.durationMillis);
    }

    @Override
    public final int hashCode() {
        return this.spec.hashCode();
    }
}
