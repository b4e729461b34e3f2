/*
 * Subclass of vo2 that only passes its end layout to the superclass constructor.
 */
package app.core;

public final class t96 extends vo2 {
    public t96(com.google.android.material.textfield.a endLayout) {
        super(endLayout);
    }
}
