/*
 * Contract for objects that can report their SourceInfo through getSource.
 */
package app.core;

public interface DataSource2 {
    SourceInfo getSource();
}
