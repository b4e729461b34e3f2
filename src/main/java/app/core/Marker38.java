/*
 * Empty marker interface with no members; types tag themselves by implementing it.
 */
package app.core;

public interface Marker38 {
}
