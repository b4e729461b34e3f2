package app.core

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.Sequence

/**
 * Returns a [Sequence] consisting of the receiver [View] and,
 * if the receiver is a [ViewGroup], all of its descendants.
 */
val View.allViews: Sequence<View>
    get() =
        sequence {
            // The receiver always comes first, so a plain View yields exactly one element.
            yield(this@allViews)
            if (this@allViews is ViewGroup) {
                // Covers every nested level, not only the direct children.
                yieldAll(this@allViews.descendants)
            }
        }
