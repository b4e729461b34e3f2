/*
 * Interface that adds nothing to HeaderStore; implementing HeaderStore's members suffices.
 */
package app.core;

public interface ExtendedHeaderStore extends HeaderStore {
}
