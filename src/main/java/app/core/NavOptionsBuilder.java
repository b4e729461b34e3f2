/*
 * Mutable builder that collects single-top, pop-up-to and animation settings through
 * lambda-configured sub-builders, then turns them into a NavOptions with build(); a later call to
 * anim or popUpTo replaces what an earlier call set.
 */
package app.core;

import kotlin.Unit;

import androidx.navigation.AnimBuilder;
import androidx.navigation.NavOptions;
import androidx.navigation.PopUpToBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavOptionsBuilder {
    public boolean launchSingleTop;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;

    public final AnimBuilder animOptions = new AnimBuilder();
    /**
     * Stays -1 until popUpTo sets an id, and build passes it through unchanged.
     */
    public int popUpToId = -1;

    public final void anim(Function1<? super AnimBuilder, Unit> animBuilder) {
        Intrinsics.checkNotNullParameter(animBuilder, "animBuilder");
        // A fresh AnimBuilder is configured and then copied into animOptions field by field, so
        // the final field keeps its reference and all four values are replaced, including ones the
        // lambda left untouched.
        AnimBuilder builder = new AnimBuilder();
        animBuilder.invoke(builder);
        this.animOptions.setEnter(builder.getEnter());
        this.animOptions.setExit(builder.getExit());
        this.animOptions.setPopEnter(builder.getPopEnter());
        this.animOptions.setPopExit(builder.getPopExit());
    }

    public final void popUpTo(int i, Function1<? super PopUpToBuilder, Unit> popUpToBuilder) {
        Intrinsics.checkNotNullParameter(popUpToBuilder, "popUpToBuilder");
        this.popUpToId = i;
        // Reset before the lambda runs and then overwritten from the sub-builder, the same way
        // popUpToSaveState is taken from it.
        this.popUpToInclusive = false;
        PopUpToBuilder builder = new PopUpToBuilder();
        popUpToBuilder.invoke(builder);
        this.popUpToInclusive = builder.getInclusive();
        this.popUpToSaveState = builder.getSaveState();
    }

    public final NavOptions build() {
        boolean singleTop = this.launchSingleTop;
        // Passed to NavOptions as the second flag; it is always false because the builder has no
        // field or setter for it.
        boolean flag = false;
        int popUpTo = this.popUpToId;
        boolean inclusive = this.popUpToInclusive;
        boolean saveState = this.popUpToSaveState;
        int enter = this.animOptions.getEnter();
        int exit = this.animOptions.getExit();
        int popEnter = this.animOptions.getPopEnter();
        int popExit = this.animOptions.getPopExit();
        return new NavOptions(singleTop, flag, popUpTo, inclusive, saveState, enter, exit, popEnter, popExit);
    }
}
