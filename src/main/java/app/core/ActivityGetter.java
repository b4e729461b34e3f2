/*
 * Supplies the host fragment's activity on demand: each invoke calls requireActivity on the
 * fragment held by the given provider.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityGetter extends Lambda implements Function0 {
  public final ActivityProvider host;
  
  public ActivityGetter(ActivityProvider host) {
    super(0);
    this.host = host;
  }
  
  @Override
  public final Object invoke() {
    return host.fragment.requireActivity();
  }
}
