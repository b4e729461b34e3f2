/*
 * Kotlin one-argument function that takes any Number, converts it to float and hands it to the
 * controller's presenter through setValue, returning Unit. An argument that is not a Number throws
 * ClassCastException.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatCallback2 extends Lambda implements Function1 {
    public final SliderController controller;

    public FloatCallback2(SliderController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        this.controller.view.presenter.setValue(floatValue);
        return Unit.INSTANCE;
    }
}
