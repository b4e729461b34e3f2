/*
 * Lazily yields a chain of values that starts with getInitialValue and feeds each value into
 * getNextValue, stopping at the first null. Each iterator starts a fresh chain.
 */
package app.core

internal class GeneratorSequence<T : Any>(private val getInitialValue: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            var item: T? = null

            // -2: nothing computed yet, -1: next item not computed yet, 0: exhausted, 1: item ready
            var state = -2

            fun computeNext() {
                // State -1 always follows a returned item, so item is non-null when getNextValue
                // runs.
                item = if (state == -2) getInitialValue() else getNextValue(item!!)
                state = if (item == null) 0 else 1
            }

            override fun hasNext(): Boolean {
                if (state < 0) computeNext()
                return state == 1
            }

            @Suppress("UNCHECKED_CAST")
            override fun next(): T {
                if (state < 0) computeNext()
                if (state == 0) throw NoSuchElementException()
                val result = item as T
                // Repeated hasNext calls don't advance; only this reset lets the next call compute
                // a successor.
                state = -1
                return result
            }
        }
    }
}
