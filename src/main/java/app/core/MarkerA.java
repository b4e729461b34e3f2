/*
 * Empty interface: implementing it adds a type but no members or behaviour.
 */
package app.core;

public interface MarkerA {
}
