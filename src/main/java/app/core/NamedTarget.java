/*
 * Object with a readable and writable name and a reset operation.
 */
package app.core;

public interface NamedTarget {
    String getName();

    void reset();

    void setName(String name);
}
