/*
 * Process-wide boolean held in a static field, so every BooleanSetting reads and writes the same
 * value.
 */
package app.core;

public final class BooleanSetting implements BooleanStore {
    public static Boolean value;
    public static final BooleanSetting INSTANCE = new BooleanSetting();

    /**
     * Throws IllegalStateException if read before any setValue call.
     */
    @Override // BooleanStore
    public boolean getValue() {
         Boolean bool = value;
         if (bool == null) {
             throw new IllegalStateException("Required value was null.".toString());
         }
         return bool.booleanValue();
     }

    @Override // BooleanStore
    public void setValue(boolean obj) {
          value = obj;
     }
}
