/*
 * The states an expandable item can be in, NONE among them.
 */
package app.core

enum class ExpansionState {
    NONE,
    COLLAPSED,
    EXPANDED
}
