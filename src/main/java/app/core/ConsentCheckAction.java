/*
 * Kotlin Function1 that stores each received string in holder and posts true to sink when the
 * value is non-null or other already holds Boolean.TRUE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsentCheckAction extends Lambda<Unit> implements Function1<String, Unit> {

    public final ObjectRef holder;
    public final androidx.lifecycle.MediatorLiveData<Boolean> sink;
    public final ObjectRef other;

    public ConsentCheckAction(ObjectRef holder, androidx.lifecycle.MediatorLiveData<Boolean> sink, ObjectRef other) {
        super(1);
        this.holder = holder;
        this.sink = sink;
        this.other = other;
    }

    @Override
    public Unit invoke(String value) {
        holder.element = value;

        // Example: a null value with other.element false posts false; LiveData.postValue delivers
        // the value on the main thread.
        boolean b = Boolean.TRUE.equals(other.element) || value != null;
        sink.postValue(b);
        return Unit.INSTANCE;
    }
}
