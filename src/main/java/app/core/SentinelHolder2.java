/*
 * Holds a single shared marker object and a factory that pairs a parent with a Scope into a
 * ScopedChild.
 */
package app.core;

import com.google.android.gms.common.api.Scope;
import kotlin.jvm.internal.Intrinsics;

public final class SentinelHolder2 {
   public static final Object SENTINEL = new Object();

   public static final ScopedChild createScope(Scope scope, ParentScope parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new ScopedChild(parent, scope);
   }
}
