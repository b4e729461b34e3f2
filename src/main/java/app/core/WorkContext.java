package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries workManager and config together, and both are set only in the constructor.
 */
public final class WorkContext {
   public final uua workManager;
   public final AppConfig config;

   public WorkContext(uua workManager, AppConfig config) {
      Intrinsics.checkNotNullParameter(workManager, "workManager");
      Intrinsics.checkNotNullParameter(config, "config");
      this.workManager = workManager;
      this.config = config;
   }
}
