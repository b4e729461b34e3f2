package app.core;

/**
 * Groups fifteen empty final nested classes with no fields or methods. Each one differs from the
 * others only by its class identity.
 */
public final class PlaceholderTypes {
   public static final class Placeholder1 {
   }

   public static final class Placeholder2 {
   }

   public static final class Placeholder3 {
   }

   public static final class Placeholder4 {
   }

   public static final class Placeholder5 {
   }

   public static final class Placeholder6 {
   }

   public static final class Placeholder7 {
   }

   public static final class Placeholder8 {
   }

   public static final class Placeholder9 {
   }

   public static final class Placeholder10 {
   }

   public static final class Placeholder11 {
   }

   public static final class Placeholder12 {
   }

   public static final class Placeholder13 {
   }

   public static final class Placeholder14 {
   }

   public static final class Placeholder15 {
   }
}
