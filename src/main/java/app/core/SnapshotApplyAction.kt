/*
 * Drains pending values while holding a lock on state.f, and repeats the whole pass for as long as
 * nq8.a(state) returns true.
 */
package app.core

internal class ApplyActionImpl(private val state: nq8) : () -> Unit {
    override fun invoke() {
        do {
            synchronized(state.f) {
                // synchronized is reentrant, so the state.c flag is what stops a nested call on
                // the same thread from draining again; finally clears it even if L throws.
                if (!state.c) {
                    state.c = true
                    try {
                        val scopeMaps = state.f
                        val size = scopeMaps.c
                        if (size > 0) {
                            val content = scopeMaps.a
                            var i = 0
                            do {
                                // Each of the first c entries passes its first a values from g.b_3
                                // to a_4.L, and g is then cleared.
                                val scopeMap = content[i] as nq8.a
                                val invalidated = scopeMap.g
                                val values = invalidated.b_3
                                val count = invalidated.a
                                for (index in 0 until count) {
                                    scopeMap.a_4.L(values[index])
                                }
                                invalidated.clear()
                            } while (++i < size)
                        }
                    } finally {
                        state.c = false
                    }
                }
            }
        } while (nq8.a(state))
    }
}
