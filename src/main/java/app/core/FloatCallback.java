/*
 * Declares a single callback method that receives one float offset value.
 */
package app.core;

public interface FloatCallback {
   void onOffsetChanged(float offset);
}
