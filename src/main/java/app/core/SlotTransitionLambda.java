package app.core;

public final class SlotTransitionLambda extends i05 implements pm3 {
   public final d23 owner;

   public SlotTransitionLambda(d23 owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object L(Object o) {
      a2a.b segment = (a2a.b) o;
      vi4.f(segment, "$this$null");
      gp2 preEnter = gp2.PreEnter;
      gp2 visible = gp2.Visible;
      boolean entering = segment.a(preEnter, visible);
      zb3 spec = null;
      d23 owner = this.owner;
      if (entering) {
         rt0 value = owner.e.getValue();
         if (value != null) {
            spec = value.c;
         }
      } else if (segment.a(visible, gp2.PostExit)) {
         rt0 value = owner.f.getValue();
         if (value != null) {
            spec = value.c;
         }
      } else {
         spec = hp2.e;
      }

      return spec == null ? hp2.e : spec;
   }
}
