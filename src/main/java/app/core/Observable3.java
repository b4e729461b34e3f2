/*
 * A single-method interface that registers a ResumeCallback.
 */
package app.core;

public interface Observable3 {
    void addCallback(ResumeCallback callback);
}
