/*
 * Two singleton states, enabled or disabled, for the dashboard's swipe state.
 */
package eos

sealed class SwipeState {
    object Enabled : SwipeState()

    object Disabled : SwipeState()
}
