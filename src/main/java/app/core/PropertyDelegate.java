/*
 * Property reference that also acts as a ReadableValue: asReflected returns the same object, and
 * read returns the property's current value through get.
 */
package app.core;

import kotlin.jvm.internal.PropertyReference;

public class PropertyDelegate extends PropertyReference implements ReadableValue {

  public PropertyDelegate(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public final ReflectedProperty asReflected() {
    return this;
  }

  @Override
  public final Object read() {
    return this.get();
  }
}
