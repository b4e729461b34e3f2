/*
 * Maps one float value to another through a single transform method.
 */
package app.core;

public interface FloatMapper {
    float transform(float f);
}
