/*
 * Supplies the FloatAnimationSpec for a given integer position through its single method.
 */
package app.core;

public interface ItemSource {
    FloatAnimationSpec get(int position);
}
