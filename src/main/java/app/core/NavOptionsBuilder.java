package app.core;

public final class NavOptionsBuilder {
    public boolean launchSingleTop;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;

    public final f56.a animOptions = new f56.a();
    /**
     * -1 means popUpTo was never called.
     */
    public int popUpToId = -1;

    public final void anim(pm3<? super mj, rba> animBuilder) {
        vi4.f(animBuilder, "animBuilder");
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
    public final void popUpTo(int i, pm3<? super s77, rba> popUpToBuilder) {
        vi4.f(popUpToBuilder, "popUpToBuilder");
        this.popUpToId = i;
        this.popUpToInclusive = false;
        s77 builder = new s77();
        popUpToBuilder.L(builder);
        this.popUpToInclusive = builder.a;
        this.popUpToSaveState = builder.b;
    }

    public final f56 build() {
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
        return new f56(singleTop, flag, popUpTo, inclusive, saveState, enter, exit, popEnter, popExit);
    }
}
