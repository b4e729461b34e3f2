/*
 * Exception carrying a Reason why a deactivation could not happen.
 */
package de.rendavia.cibo.exception

class DeactivationException(val reason: Reason) : RuntimeException() {

    enum class Reason {
        CiboBusy,
        CheckedIn,
    }
}
