/*
 * Callback that sets a CompoundButton's checked state to each Boolean it receives.
 */
package app.core;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchUpdater implements Function1<Boolean, Unit> {
    public final CompoundButton target;

    public SwitchUpdater(CompoundButton target) {
        this.target = target;
    }

    @Override
    public final Unit invoke(Boolean checked) {
        // Unboxes the value, so a null Boolean throws NullPointerException here.
        target.setChecked(checked);
        return Unit.INSTANCE;
    }
}
