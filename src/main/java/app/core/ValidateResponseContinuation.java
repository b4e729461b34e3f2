/*
 * Holds the suspended state of a call to HttpCallValidator.b: the validator, plus fields for an
 * iterator, the response, the resume result and flags. When resumed, it records the result and
 * calls HttpCallValidator.b again, passing itself.
 */
package app.core;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.client.plugins.HttpCallValidator", f = "HttpCallValidator.kt", l = { 51 }, m = "validateResponse")
public final class ValidateResponseContinuation extends ContinuationImpl
{
    public final HttpCallValidator validator;
    public Iterator validatorIterator;
    public HttpResponse response;
    public Object continuationResult;
    public int resultFlags;

    public ValidateResponseContinuation(HttpCallValidator validator, Continuation<? super ValidateResponseContinuation> completion) { super((Continuation)completion); this.validator = validator; }

    @Override
    public final Object invokeSuspend(Object $result)
    {
        this.continuationResult = $result;
        // The sign bit is set in resultFlags before re-entry, and null is passed as the second
        // argument, so the call runs on the state held in this object's fields.
        this.resultFlags |= Integer.MIN_VALUE;
        return HttpCallValidator.b(this.validator, null, this);
    }

}
