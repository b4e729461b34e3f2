package app.core;

import kotlin.Unit;

import androidx.navigation.NavOptions;
import androidx.navigation.PopUpToBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavOptionsBuilder {
    public boolean launchSingleTop;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;

    public final NavOptions.Builder animOptions = new NavOptions.Builder();
    /**
     * -1 means popUpTo was never called.
     */
    public int popUpToId = -1;

    public final void anim(Function1<? super mj, Unit> animBuilder) {
        Intrinsics.checkNotNullParameter(animBuilder, "animBuilder");
        mj builder = new mj();
        animBuilder.L(builder);
        // Each anim call replaces all four animation ids with the builder's values.
        this.animOptions.a = builder.a;
        this.animOptions.b = builder.b;
        this.animOptions.c = builder.c;
        this.animOptions.d = builder.d;
    }

    /**
     * Each call replaces the previous id and both flags, so the last call wins.
     */
    public final void popUpTo(int i, Function1<? super PopUpToBuilder, Unit> popUpToBuilder) {
        Intrinsics.checkNotNullParameter(popUpToBuilder, "popUpToBuilder");
        this.popUpToId = i;
        this.popUpToInclusive = false;
        PopUpToBuilder builder = new PopUpToBuilder();
        popUpToBuilder.L(builder);
        this.popUpToInclusive = builder.a;
        this.popUpToSaveState = builder.b;
    }

    public final NavOptions build() {
        boolean singleTop = this.launchSingleTop;
        // The second argument is always false from this builder.
        boolean flag = false;
        int popUpTo = this.popUpToId;
        boolean inclusive = this.popUpToInclusive;
        boolean saveState = this.popUpToSaveState;
        int enter = this.animOptions.a;
        int exit = this.animOptions.b;
        int popEnter = this.animOptions.c;
        int popExit = this.animOptions.d;
        return new NavOptions(singleTop, flag, popUpTo, inclusive, saveState, enter, exit, popEnter, popExit);
    }
}
