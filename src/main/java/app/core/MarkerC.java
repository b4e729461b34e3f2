/*
 * Empty interface declaring nothing; implementing it adds no behaviour at all.
 */
package app.core;

public interface MarkerC {
}
