/*
 * Coroutine continuation with no completion; it records the value it resumes with in result.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultSink2 extends ContinuationImpl {
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        throw null;
    }

    protected ResultSink2() {
        super(null);
    }
}
