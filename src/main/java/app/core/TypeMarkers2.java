/*
 * Groups fifteen empty, final nested classes, MarkerA to MarkerO. None has fields or methods, so
 * instances differ only by class.
 */
package app.core;

public final class TypeMarkers2 {
   /**
    * Each is static, so it can be created without a TypeMarkers2 instance.
    */
   public static final class MarkerA {
   }

   public static final class MarkerB {
   }

   public static final class MarkerC {
   }

   public static final class MarkerD {
   }

   public static final class MarkerE {
   }

   public static final class MarkerF {
   }

   public static final class MarkerG {
   }

   public static final class MarkerH {
   }

   public static final class MarkerI {
   }

   public static final class MarkerJ {
   }

   public static final class MarkerK {
   }

   public static final class MarkerL {
   }

   public static final class MarkerM {
   }

   public static final class MarkerN {
   }

   public static final class MarkerO {
   }
}
