/*
 * Wraps another schema descriptor and tags it with a class reference, so one underlying schema can
 * be told apart per concrete class. Every structural query (kind, element names, indices,
 * descriptors, annotations, optionality, nullability, inline flag) goes unchanged to the wrapped
 * descriptor. Only the serial name, equality, hash and string form take the added class into
 * account.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.List;

public final class ContextualSerialDescriptor implements SchemaDescriptor {
   public final SchemaDescriptor original;
   public final ClassRef<?> kClass;
   public final String serialName;

   public ContextualSerialDescriptor(SchemaDescriptorImpl original, ClassRef kClass) {
      this.original = original;
      this.kClass = kClass;
      // The name is the original's serial name followed by the class's simple name in angle
      // brackets. For example, a schema named "Foo" wrapped for class Bar becomes "Foo<Bar>".
      this.serialName = original.serialName + '<' + kClass.getSimpleName() + '>';
   }

   @Override
   public final String getSerialName() {
      return this.serialName;
   }

   @Override
   public final boolean isNullable() {
      return original.isNullable();
   }

   @Override
   public final int getElementIndex(String name) {
      // The name must be non-null before the lookup is passed on to the wrapped descriptor.
      Checks.checkParameter(name, "name");
      return original.getElementIndex(name);
   }

   @Override
   public final SimpleNamed getKind() {
      return original.getKind();
   }

   @Override
   public final List<Annotation> getAnnotations() {
      return original.getAnnotations();
   }

   @Override
   public final int getElementsCount() {
      return original.getElementsCount();
   }

   @Override
   public final String getElementName(int index) {
      return original.getElementName(index);
   }

   @Override
   public final boolean isInline() {
      return original.isInline();
   }

   @Override
   public final List<Annotation> getElementAnnotations(int index) {
      return original.getElementAnnotations(index);
   }

   @Override
   public final SchemaDescriptor getElementDescriptor(int index) {
      return original.getElementDescriptor(index);
   }

   @Override
   public final boolean isElementOptional(int index) {
      return original.isElementOptional(index);
   }

   @Override
   public final boolean equals(Object other) {
      // Anything other than a ContextualSerialDescriptor, including null, becomes null here and so
      // compares unequal.
      ContextualSerialDescriptor descriptor = other instanceof ContextualSerialDescriptor ? (ContextualSerialDescriptor)other : null;
      if (descriptor == null) {
         return false;
      } else {
         // Two wrappers are equal only when both the wrapped descriptor and the class reference
         // match. The serial name is not compared, because it is built from these two.
         return Checks.areEqual(original, descriptor.original) && Checks.areEqual(descriptor.kClass, kClass);
      }
   }

   @Override
   public final int hashCode() {
      // Combines the class hash with the serial name hash using the usual multiplier of 31.
      return kClass.hashCode() * 31 + serialName.hashCode();
   }

   @Override
   public final String toString() {
      return "ContextDescriptor(kClass: " + kClass + ", original: " + original + ')';
   }
}
