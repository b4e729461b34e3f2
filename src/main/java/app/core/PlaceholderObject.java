/*
 * Empty final class with no fields or methods; its instances differ only by identity.
 */
package app.core;

public final class PlaceholderObject {
}
