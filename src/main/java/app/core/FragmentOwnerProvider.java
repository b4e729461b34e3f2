/*
 * Zero-argument function that returns the fragment it was given. CiboSettingsFragment wraps it so
 * that the fragment itself serves as ViewModelStoreOwner.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {

  public final androidx.fragment.app.Fragment fragment;

  public FragmentOwnerProvider(androidx.fragment.app.Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return this.fragment;
  }
}
