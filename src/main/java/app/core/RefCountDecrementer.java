/*
 * Function that lowers an entry's reference count, held in a MutableIntState, by one and reports
 * whether the count has reached zero.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefCountDecrementer extends Lambda implements Function0 {
    public final RefCountedAdapters.Entry<Object> counter;

    public RefCountDecrementer(RefCountedAdapters.Entry<Object> entry) {
        super(0);
        this.counter = entry;
    }

    @Override
    public final Object invoke() {
        RefCountedAdapters.Entry<Object> adapter = this.counter;
        MutableIntState mutableIntState = adapter.dataSource;
        StringBuilder sb2 = new StringBuilder();
        mutableIntState.setIntValue(mutableIntState.getIntValue() - 1);
        // Example: a count of 1 becomes 0 and the call returns true; a count of 0 becomes -1,
        // which stays stored, and an IllegalStateException reporting refCount=-1 is thrown.
        if (mutableIntState.getIntValue() >= 0) {
            // true once the last reference is released
            return Boolean.valueOf(mutableIntState.getIntValue() == 0);
        }
        sb2.append("AdapterWithRefCount.decrementRefCount called too many times (refCount=");
        sb2.append(mutableIntState.getIntValue());
        sb2.append(")");
        throw new IllegalStateException(sb2.toString().toString());
    }
}
