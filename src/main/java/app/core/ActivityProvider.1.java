package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment's getViewLifecycleOwner() when the binding delegate asks for it.
 */
public final class ActivityProvider extends Lambda implements Producer {
  public final androidx.fragment.app.Fragment $this_viewBinding;

  public ActivityProvider(androidx.fragment.app.Fragment $this_viewBinding) {
    super(0);
    this.$this_viewBinding = $this_viewBinding;
  }

  @Override
  public final Object produce() {
    return this.$this_viewBinding.getViewLifecycleOwner();
  }
}
