/*
 * Holds a value that is set once and a default derived from it, using double-checked locking on
 * volatile fields. setOrGet keeps the first value supplied. getDefault falls back to fm0.b when no
 * value is set. equals may itself call setOrGet on whichever side has no value yet, so comparing
 * two holders can change one of them.
 */
package app.core;

public class LazyValueHolder {
   public volatile kr5 cachedValue;
   public volatile fm0 cachedDefault;

   public final kr5 setOrGet(kr5 defaultInstance) {
      if (this.cachedValue == null) {
         synchronized(this) {
            if (this.cachedValue == null) {
               this.cachedValue = defaultInstance;
               this.cachedDefault = fm0.b;
            }
         }
      }
      return this.cachedValue;
   }

   public final fm0 getDefault() {
      if (this.cachedDefault != null) {
         return this.cachedDefault;
      } else {
         synchronized(this) {
            if (this.cachedDefault == null) {
               if (this.cachedValue == null) {
                  this.cachedDefault = fm0.b;
               } else {
                  this.cachedDefault = this.cachedValue.d();
               }
            }
            return this.cachedDefault;
         }
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LazyValueHolder)) {
         return false;
      } else {
         LazyValueHolder otherHolder = (LazyValueHolder)other;
         pr5 value = this.cachedValue;
         pr5 otherValue = otherHolder.cachedValue;
         if (value == null && otherValue == null) {
            return this.getDefault().equals(otherHolder.getDefault());
         } else if (value != null && otherValue != null) {
            return value.equals(otherValue);
         } else {
            // When only one side has a value, the other side is set from that value's g() and the
            // two values are then compared.
            return value != null ? value.equals(otherHolder.setOrGet(value.g())) : this.setOrGet(otherValue.g()).equals(otherValue);
         }
      }
   }

   public int hashCode() {
      // A constant hash keeps equal holders hashing alike, since equals can match holders through
      // different paths.
      return 1;
   }

   static {
      r23.a();
   }
}
