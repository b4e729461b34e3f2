/*
 * Builds a ViewModelLazy for a fragment from a view model class and three producers. The fragment
 * is only null-checked and is not passed on. The extras producer is the fourth parameter but the
 * last argument to ViewModelLazy, after the factory producer, so the order differs between the two
 * calls.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ViewModelUtils {

  public static final androidx.lifecycle.ViewModelLazy createViewModel(androidx.fragment.app.Fragment $this$viewModels$default,
                                                           KClass viewModelClass, Function0 storeProducer,
                                                           Function0 extrasProducer,
                                                           Function0 factoryProducer) {
    Intrinsics.checkNotNullParameter($this$viewModels$default, "<this>");
    return new androidx.lifecycle.ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
  }

}
