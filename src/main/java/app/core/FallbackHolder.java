/*
 * Declares an empty non-final class with no members, which can be subclassed.
 */
package app.core;

public class FallbackHolder {
}
