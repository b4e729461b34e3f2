/*
 * A no-argument function reference that calls onFeedbackClick on its JourneyDetailViewModel
 * receiver and returns whatever that call returns.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FeedbackClickReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        return ((JourneyDetailViewModel) this.receiver).onFeedbackClick();
    }

    public FeedbackClickReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
