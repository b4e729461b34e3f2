package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers the fragment's getViewLifecycleOwner() call until the delegate invokes it.
 */
public final class FragmentActivityProvider extends Lambda implements Function0 {

  public final androidx.fragment.app.Fragment fragment;

  public FragmentActivityProvider(androidx.fragment.app.Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return this.fragment.getViewLifecycleOwner();
  }
}
