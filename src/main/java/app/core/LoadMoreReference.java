/*
 * Kotlin function reference that calls loadMore on its receiver and returns Unit. The receiver
 * must be a JourneyListViewModel, or the cast fails.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class LoadMoreReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((JourneyListViewModel) this.receiver).loadMore();
        return Unit.INSTANCE;
    }

    public LoadMoreReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
