/*
 * Concrete class that implements Marker15 and adds no members of its own.
 */
package app.core;

public class DefaultListener implements Marker15 {
}
