/*
 * Defines a Pipeline whose five named stages go to the superclass in the order Before, State,
 * Monitoring, Engine, Receive. An enabled flag is fixed at construction, and isEnabled reports it.
 */
package app.core;

public final class EngineStates extends Pipeline<Object, PipelineContext3> {
   public static final PipelineStage BEFORE = new PipelineStage("Before");
   public static final PipelineStage STATE = new PipelineStage("State");
   public static final PipelineStage MONITORING = new PipelineStage("Monitoring");
   public static final PipelineStage ENGINE = new PipelineStage("Engine");
   public static final PipelineStage RECEIVE = new PipelineStage("Receive");
   public final boolean enabled;

   public EngineStates(boolean enabled) {
      super(new PipelineStage[]{BEFORE, STATE, MONITORING, ENGINE, RECEIVE});
      this.enabled = enabled;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }
}
