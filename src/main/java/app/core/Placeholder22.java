/*
 * Empty final class with no members; it carries no state or behaviour.
 */
package app.core;

public final class Placeholder22 {
}
