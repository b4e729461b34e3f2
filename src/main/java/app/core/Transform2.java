/*
 * Declares two long-to-long mappings, transform and inverseTransform, for implementers.
 */
package app.core;

public interface Transform2 {
    long transform(long value);

    long inverseTransform(long value);
}
