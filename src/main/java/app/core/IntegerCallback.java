/*
 * A callback that receives a single boxed Integer value.
 */
package app.core;

public interface IntegerCallback {
    void onValue(Integer value);
}
