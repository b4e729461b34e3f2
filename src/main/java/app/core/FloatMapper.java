/*
 * A single-method interface that maps one float to another.
 */
package app.core;

public interface FloatMapper {
    float map(float value);
}
