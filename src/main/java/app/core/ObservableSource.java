/*
 * Extends Source with registration of SourceListener callbacks.
 */
package app.core;

public interface ObservableSource extends Source {
    void addListener(SourceListener listener);
}
