/*
 * IllegalArgumentException with a required message; a null msg is rejected by the check that runs
 * after the superclass constructor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidArgumentException2 extends IllegalArgumentException {

    public InvalidArgumentException2(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
