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
     * Reads the receiver's value on each call, not once; the receiver must be an ApiClient2.
     */
    @Override
    public final Object invoke() {
        return ((ApiClient2) this.receiver).getConfiguration();
    }
}
