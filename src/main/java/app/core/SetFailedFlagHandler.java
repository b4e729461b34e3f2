/*
 * One-argument callback that ignores its argument and marks the owner as failed by setting its
 * failed flag to true.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetFailedFlagHandler extends Lambda implements Function1 {

    public final Owner owner;


    public SetFailedFlagHandler(Owner owner) {
        super(1);
        this.owner = owner;
    }


    @Override
    public final Object invoke(Object obj) {
        owner.failed = true;
        return Unit.INSTANCE;
    }
}
