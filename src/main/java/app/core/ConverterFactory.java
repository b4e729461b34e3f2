/*
 * Provider whose create does nothing with the passed TypeConverter beyond a null check; each call
 * wraps the one converter fixed at construction in a fresh ConverterAdapter.
 */
package app.core;

import android.animation.TypeConverter;
import kotlin.jvm.internal.Intrinsics;

public final class ConverterFactory<T> implements ConverterProvider<T> {
    public final Converter converter;

    public ConverterFactory(TypedConverter typedConverter) {
        this.converter = typedConverter;
    }

    @Override
    public final ConverterAdapter create(TypeConverter typeConverter) {
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        return new ConverterAdapter<>(this.converter);
    }
}
