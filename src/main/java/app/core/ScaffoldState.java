/*
 * Pairs a drawer state with a snackbar host state; the constructor throws if either is null,
 * naming the parameter, before it stores anything.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ScaffoldState {
    public final ClosedStateFlow drawerState;
    public final DateRangeHolder snackbarHostState;

    public ScaffoldState(ClosedStateFlow drawerState, DateRangeHolder snackbarHostState) {
        Intrinsics.checkNotNullParameter(drawerState, "drawerState");
        Intrinsics.checkNotNullParameter(snackbarHostState, "snackbarHostState");
        this.drawerState = drawerState;
        this.snackbarHostState = snackbarHostState;
    }

}
