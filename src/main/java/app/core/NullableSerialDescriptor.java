/*
 * Wraps a serial descriptor to describe the nullable form of the same type. Every structural query
 * (elements, kind, annotations, inline flag) is delegated to the wrapped descriptor; only the
 * serial name, the nullable flag and the string form differ. Equality and hash depend solely on
 * the wrapped descriptor, so two wrappers of equal descriptors are interchangeable.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.Platform_commonKt;

public final class NullableSerialDescriptor implements SerialDescriptor, KeySource  {
   public final SerialDescriptor original;
   public final Set<String> names;
   public final String nullableName;

   public NullableSerialDescriptor(SerialDescriptor original) {
      Intrinsics.checkNotNullParameter(original, "original");
      this.original = original;
      // The name is the original's with a question mark appended, for example "Point" becomes
      // "Point?", and it is computed once here.
      this.nullableName = original.getSerialName() + '?';
      // The element names are computed once from the original, so getKeys returns the same set
      // without recomputing it.
      this.names = Platform_commonKt.cachedSerialNames(this.original);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NullableSerialDescriptor)) {
         return false;
      } else {
         SerialDescriptor otherOriginal = ((NullableSerialDescriptor)other).original;
         return !Intrinsics.areEqual(this.original, otherOriginal) ? false : true;
      }
   }

   @Override
   public final List<Annotation> getAnnotations() {
      return this.original.getAnnotations();
   }

   @Override
   public final int getElementIndex(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      return this.original.getElementIndex(name);
   }

   @Override
   public final String getElementName(int index) {
      return this.original.getElementName(index);
   }

   @Override
   public final int getElementsCount() {
      return this.original.getElementsCount();
   }

   @Override
   public final SerialKind getKind() {
      return this.original.getKind();
   }

   @Override
   public final Set<String> getKeys() {
      return this.names;
   }

   @Override
   public final String getSerialName() {
      return this.nullableName;
   }

   @Override
   public final int hashCode() {
      // Multiplying by 31 gives the wrapper a hash different from the wrapped descriptor's own
      // unless that is zero. It stays consistent with equals, which compares only the originals.
      return this.original.hashCode() * 31;
   }

   @Override
   public final boolean isElementOptional(int index) {
      return this.original.isElementOptional(index);
   }

   @Override
   public final boolean isNullable() {
      // This is always true, even when the original itself is not nullable.
      return true;
   }

   @Override
   public final String toString() {
      return this.original + "?";
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.original.getElementDescriptor(index);
   }

   @Override
   public final List<Annotation> getElementAnnotations(int index) {
      return this.original.getElementAnnotations(index);
   }

   @Override
   public final boolean isInline() {
      return this.original.isInline();
   }
}
