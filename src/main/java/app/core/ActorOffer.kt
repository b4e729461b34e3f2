/*
 * Repeatedly applies one step to the wrapped value, requiring a positive counter and looping until
 * decrementing it reaches zero.
 */
package app.core

import app.core.nk8
import app.core.up1

private class ActorOffer(private val actor: nk8<Any?>) {
    suspend fun run() {
        val remaining = actor.d

        check(remaining.get() > 0)

        do {
            up1.d(actor.a)
            actor.b_3(actor.c.s())
        } while (remaining.decrementAndGet() != 0)
    }
}
