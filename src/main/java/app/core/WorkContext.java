/*
 * Bundles a WorkManager with the app config; both are null-checked at construction and stored in
 * final fields, so neither is null afterwards.
 */
package app.core;

import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;

public final class WorkContext {
   public final WorkManager workManager;
   public final AppConfig config;

   public WorkContext(WorkManager workManager, AppConfig config) {
      Intrinsics.checkNotNullParameter(workManager, "workManager");
      Intrinsics.checkNotNullParameter(config, "config");
      this.workManager = workManager;
      this.config = config;
   }
}
