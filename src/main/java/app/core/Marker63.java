/*
 * Empty class with no fields or methods beyond its default constructor.
 */
package app.core;

public class Marker63 {
}
