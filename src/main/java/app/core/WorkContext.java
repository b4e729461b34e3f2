package app.core;

/**
 * Carries workManager and config together, and both are set only in the constructor.
 */
public final class WorkContext {
   public final uua workManager;
   public final AppConfig config;

   public WorkContext(uua workManager, AppConfig config) {
      vi4.f(workManager, "workManager");
      vi4.f(config, "config");
      this.workManager = workManager;
      this.config = config;
   }
}
