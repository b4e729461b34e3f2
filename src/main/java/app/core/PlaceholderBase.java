/*
 * Empty non-final class with no members, which other classes can extend.
 */
package app.core;

public class PlaceholderBase {
}
