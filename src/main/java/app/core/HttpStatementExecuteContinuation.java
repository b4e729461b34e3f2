/*
 * Carries the suspension state of HttpStatement.execute. label records where execution resumes,
 * L$0 and L$1 keep values across suspension points, and result holds the value passed back in on
 * resumption.
 */
package app.core;

import kotlin.coroutines.Continuation;
import io.ktor.client.statement.HttpStatement;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.client.statement.HttpStatement", f = "HttpStatement.kt", l = {47, 50, 52, 52}, m = "execute")
public final class HttpStatementExecuteContinuation<T> extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final HttpStatement this$0;

    public HttpStatementExecuteContinuation(HttpStatement httpStatement, Continuation<? super HttpStatementExecuteContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = httpStatement;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label lets execute tell a resumption through this object apart
        // from a fresh call, so it continues from the stored state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
