/*
 * Reports an int index and a float offset for a page position.
 */
package app.core;

public interface PageMetrics {
    int getIndex();

    float getOffset();
}
