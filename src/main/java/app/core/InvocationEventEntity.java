/*
 * An immutable record of one logged invocation: its time, its kind, the method name, its arguments
 * and result as text, and optional exception text. equals, hashCode and toString cover all six
 * fields. The constructor checks that method, args and result are non-null, while exception may be
 * null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InvocationEventEntity {
    public final String args;
    public final String exception;
    public final long time;
    public final int kind;
    public final String method;
    public final String result;

    public InvocationEventEntity(long time, int kind, String method, String args, String result, String exception) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(result, "result");
        this.time = time;
        this.kind = kind;
        this.method = method;
        this.args = args;
        this.result = result;
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InvocationEventEntity) {
            InvocationEventEntity that = (InvocationEventEntity) other;
            // exception is compared with null-tolerant equality, so two events that both lack an
            // exception can still be equal.
            if (this.time != that.time || this.kind != that.kind || !Intrinsics.areEqual(this.method, that.method) || !Intrinsics.areEqual(this.args, that.args) || !Intrinsics.areEqual(this.result, that.result) || !Intrinsics.areEqual(this.exception, that.exception)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded into the running value in the order time, kind, method,
        // args, result, exception, with 31 passed along at each step. A null exception adds 0.
        int timeHash = Long.hashCode(this.time) * 31;
        int kindHash = TextInputHelper.hashInt(this.kind, timeHash, 31);
        int methodHash = FloatUtils2.combineHash(this.method, kindHash, 31);
        int argsHash = FloatUtils2.combineHash(this.args, methodHash, 31);
        int resultHash = FloatUtils2.combineHash(this.result, argsHash, 31);
        String str = this.exception;
        return resultHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InvocationEventEntity(time=");
        builder.append(this.time);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(", method=");
        builder.append(this.method);
        builder.append(", args=");
        builder.append(this.args);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(", exception=");
        return de.rendavia.mticket.ConcatUtils.concat(builder, this.exception, ")");
    }
}
