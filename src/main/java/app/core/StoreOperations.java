/*
 * Declares an interface that adds nothing to CompletionListener except its own type.
 */
package app.core;

public interface StoreOperations extends CompletionListener {
}
