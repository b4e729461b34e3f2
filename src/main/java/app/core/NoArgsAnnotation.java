/*
 * Singleton implementation of the member-less MarkerAnnotation interface, for places where an
 * annotation instance must be created in code rather than read by reflection.
 */
package app.core;

import java.lang.annotation.Annotation;

public final class NoArgsAnnotation implements MarkerAnnotation {
   public static final NoArgsAnnotation instance = new NoArgsAnnotation();

   @Override
   public final Class<? extends Annotation> annotationType() {
      return MarkerAnnotation.class;
   }

   @Override
   public final boolean equals(Object other) {
      // Any MarkerAnnotation counts as equal, because an annotation without members has no values
      // to compare. The constant hash of 0 matches the annotation rule that sums member hashes,
      // which is 0 here.
      return other instanceof MarkerAnnotation;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      return "@" + MarkerAnnotation.class.getName() + "()";
   }
}
