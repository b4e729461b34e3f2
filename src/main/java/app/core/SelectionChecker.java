/*
 * Answers whether a SelectableItem may be chosen and whether the checker is ready.
 */
package app.core;

public interface SelectionChecker {
    boolean isAllowed(SelectableItem item);

    boolean isReady();
}
