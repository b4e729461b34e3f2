/*
 * Function reference of arity two that answers readIfAbsent for an OptionalReadChecker. Given a
 * descriptor and an element index, it decides the answer and stores it on the checker that was
 * passed in as receiver.
 */
package app.core;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ReadIfAbsentFunction extends FunctionReference implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        final SerialDescriptor descriptor = (SerialDescriptor) p1;
        final int intValue = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(descriptor, "p0");
        final OptionalReadChecker optionalReadChecker = (OptionalReadChecker) receiver;

        // True only for an element that is not optional and whose own descriptor's c() is true; an
        // optional element always yields false.
        boolean result = !descriptor.isElementOptional(intValue) && descriptor.getElementDescriptor(intValue).c();
        optionalReadChecker.lastResult = result;
        return result;
    }

    public ReadIfAbsentFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
