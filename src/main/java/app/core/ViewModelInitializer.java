/*
 * Pairs a ViewModel class with a function that builds it from CreationExtras. The raw Function1 is
 * cast without a check, so a wrong result type appears only when the result is used.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> clazz;
    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class clazz, Function1 initializer) {
        this.clazz = clazz;
        this.initializer = (Function1<CreationExtras, T>) initializer;
    }
}
