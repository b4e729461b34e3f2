/*
 * Wraps an ObservableStore created for one owner and keeps seven change-action singletons beside
 * it. Requests to observe go through observe, which checks its arguments and passes them to the
 * store.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableHolder {
    public final ObservableStore store;
    public final LayoutNodeRemeasure onChangeB;
    public final ChangeActionC onChangeC;
    public final ChangeActionD onChangeD;
    public final ResetLayoutNodeAction onChangeE;
    public final ChangeActionF onChangeF;
    public final ChangeActionG onChangeG;
    public final ChangeActionH onChangeH;

    /**
     * Each change field is fixed to its action's shared instance; only the store belongs to this
     * holder alone.
     */
    public ObservableHolder(ObservableOwner observableOwner) {
        this.store = new ObservableStore(observableOwner);
        this.onChangeB = LayoutNodeRemeasure.INSTANCE;
        this.onChangeC = ChangeActionC.INSTANCE;
        this.onChangeD = ChangeActionD.INSTANCE;
        this.onChangeE = ResetLayoutNodeAction.instance;
        this.onChangeF = ChangeActionF.INSTANCE;
        this.onChangeG = ChangeActionG.INSTANCE;
        this.onChangeH = ChangeActionH.INSTANCE;
    }

    /**
     * Throws when target or onChanged is null; callback is forwarded without a check.
     */
    public final <T extends ObservableTarget> void observe(T target, Function1<? super T, Unit> onChanged, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(onChanged, "onChanged");
        this.store.observe(target, onChanged, callback);
    }
}
