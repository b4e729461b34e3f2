/*
 * One-argument function that, when invoked on a PreferenceWriter, passes it together with the
 * owner's current value to FakeSemanticsHelper.apply and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FakeSemanticsBlock extends Lambda implements Function1<PreferenceWriter, Unit> {
    public final FakeSemanticsOwner $owner;

    public FakeSemanticsBlock(FakeSemanticsOwner fakeSemanticsOwner) {
        super(1);
        this.$owner = fakeSemanticsOwner;
    }

    @Override
    public final Unit invoke(PreferenceWriter preferenceWriter) {
        PreferenceWriter fakeSemanticsNode = preferenceWriter;
        Intrinsics.checkNotNullParameter(fakeSemanticsNode, "$this$fakeSemanticsNode");
        // owner.value is read at each call rather than captured at construction, so later changes
        // to it take effect.
        FakeSemanticsHelper.apply(fakeSemanticsNode, this.$owner.value);
        return Unit.INSTANCE;
    }
}
