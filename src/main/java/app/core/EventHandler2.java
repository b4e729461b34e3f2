/*
 * Single-method callback interface that receives a Defaults instance to handle.
 */
package app.core;

public interface EventHandler2 {
    void handle(Defaults defaults);
}
