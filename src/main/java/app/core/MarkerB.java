/*
 * Empty interface with no members; implementing it adds only a type.
 */
package app.core;

public interface MarkerB {
}
