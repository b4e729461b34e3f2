package app.core;

public final class MutableExtras extends kr1 {
   /**
    * The int argument is ignored; construction starts from kr1.a.b.
    */
   public MutableExtras(int unused) {
      this(kr1.a.b);
   }

   public MutableExtras(kr1 initialExtras) {
      vi4.f(initialExtras, "initialExtras");
      this.extras.putAll(initialExtras.extras);
   }
}
