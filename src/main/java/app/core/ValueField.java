package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class ValueField
    extends FunctionReference
    implements Function0
{
    public ValueField(int n, Object value, Class ownerClass, String name, String type, int extra) {
        super(n, value, ownerClass, name, type, extra);
    }

    /**
     * Reads the receiver's value on each call, not once; the receiver must be a ValueHolder.
     */
    @Override
    public final Object getValue() {
        return ((ValueHolder)this.receiver).value;
    }
}
