package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtensions {
    /**
     * Each post wraps the value in a new ConsumableEvent. Null values are rejected.
     */
    public static final <T> void postValue(ObservableLiveData<ConsumableEvent<T>> observableLiveData, T t) {
        Intrinsics.checkNotNullParameter(observableLiveData, "<this>");
        Intrinsics.checkNotNullParameter(t, "value");
        observableLiveData.postValue(new ConsumableEvent<>(t));
    }
}
