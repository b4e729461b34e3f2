package app.core;

public final class WorkTypeLabeler extends i05 implements pm3 {
   public static final WorkTypeLabeler INSTANCE = new WorkTypeLabeler(1);

   public WorkTypeLabeler(int arity) {
      super(arity);
   }

   /**
    * A periodic work spec is labelled "Periodic"; every other spec gets "OneTime".
    */
   @Override
   public final Object L(Object item) {
      WorkSpecInfo spec = (WorkSpecInfo)item;
      vi4.f(spec, "spec");
      String label;
      if (spec.isPeriodic()) {
         label = "Periodic";
      } else {
         label = "OneTime";
      }

      return label;
   }
}
