/*
 * Builds a callback that runs only when the scope still matches the given key and map and the
 * composition is an nf1. It walks the map's parallel key and token arrays once. Entries whose
 * token differs are passed to calls on the composition and, if they are kb2, cut from the scope's
 * dependency arrays; kept entries slide down.
 */
package app.core

import app.core.kb2
import app.core.kf1
import androidx.compose.runtime.RecomposeScopeImpl
import app.core.nf1
import app.core.IdentityArrayIntMap

// Drops every tracked instance whose token differs from the key, compacting the arrays in place
private val CompositionSlotRemover = { scope: RecomposeScopeImpl, key: Int, anchorSet: IdentityArrayIntMap ->
    { composition: kf1 ->
        if (scope.e == key && anchorSet == scope.f && composition is nf1) {
            val instances = anchorSet.keys
            val tokens = anchorSet.values
            val size = anchorSet.size
            var kept = 0

            for (index in 0..<size) {
                val instance = instances[index] as Any
                val instanceToken = tokens[index]
                // For example, with key 3 and tokens [3,5,3], indices 0 and 2 are kept, the size
                // becomes 2, and the second kept entry moves to slot 1.
                val remove = instanceToken != key
                if (remove) {
                    val observations = composition.g
                    observations.e(instance, scope)
                    val derived = instance as? kb2
                    if (derived != null) {
                        if (!observations.c(derived)) {
                            composition.i.f(derived)
                        }
                        val dependencies = scope.g
                        if (dependencies != null) {
                            val position = dependencies.a(derived)
                            if (position >= 0) {
                                val values = dependencies.b
                                val count = dependencies.c
                                val keys = dependencies.a
                                // Shifting both arrays left by one slot closes the gap at
                                // position, and the freed last slot is then nulled.
                                keys.copyInto(keys, position, position + 1, count)
                                values.copyInto(values, position, position + 1, count)
                                keys[count - 1] = null
                                values[count - 1] = null
                                dependencies.c = count - 1
                            }
                            // Once no dependencies remain, the scope holds null instead of an
                            // empty container.
                            if (dependencies.c == 0) {
                                scope.g = null
                            }
                        }
                    }
                }

                if (!remove) {
                    // Copying only when kept lags behind index avoids self-writes before the first
                    // removal.
                    if (kept != index) {
                        instances[kept] = instance
                        tokens[kept] = instanceToken
                    }

                    kept++
                }
            }

            // Trailing key slots are cleared so that removed instances are no longer referenced.
            for (index in kept..<size) {
                instances[index] = null
            }

            anchorSet.size = kept

            if (kept == 0) {
                scope.f = null
            }
        }
    }
}
