/*
 * Declares a length, a progress listener setter, and a hit test of a point against a clip region.
 */
package app.core;

public interface Boundable
{
    float getLength();

    void setProgressListener(final ProgressListener progressListener);

    boolean contains(float x, float y, final Region clipRegion);
}
