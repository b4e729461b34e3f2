package app.core;

public final class ViewModelUtils {

  /**
   * Only the receiver is checked for null. The lazy value takes the factory producer before the
   * extras producer.
   */
  public static final androidx.lifecycle.ViewModelLazy createViewModel(androidx.fragment.app.Fragment $this$viewModels$default,
                                                           ClassRef viewModelClass, Producer storeProducer,
                                                           Producer extrasProducer,
                                                           Producer factoryProducer) {
    ParamChecks.checkParam($this$viewModels$default, "<this>");
    return new androidx.lifecycle.ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
  }

}
