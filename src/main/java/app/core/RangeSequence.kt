package app.core

/**
 * A [Sequence] of the ranges of a [CharSequence] that lie between the matches of a delimiter.
 *
 * [nextMatch] returns the index and the length of the next match at or after the given index,
 * or null when there is none. Once null is returned it will not be called again.
 * A positive [limit] caps the number of ranges; the last one then reaches to the end of the input.
 */
internal class RangeSequence(
        private val input: CharSequence,
        private val startIndex: Int,
        private val limit: Int,
        private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
): Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object: Iterator<IntRange> {
        var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
        // A start index outside the input is clamped to its bounds rather than rejected.
        var currentStartIndex = startIndex.coerceIn(0, input.length)
        var nextItem: IntRange? = null
        var nextSearchIndex = currentStartIndex
        var counter = 0

        private fun calculateNext() {
            if(nextSearchIndex < 0) {
                nextItem = null
                nextState = 0
            } else {
                // With limit 2 on "a,b,c" the second call gives 2..4 ("b,c"). A search index past
                // the end only follows an empty match at the end, so the last range is then empty.
                if((limit > 0 && ++counter >= limit) || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = nextMatch(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // An empty match would be found again at the same index. Searching one
                        // further prevents an endless loop, while the next range still starts at
                        // the match.
                        nextSearchIndex =
                                currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if(nextState == -1) calculateNext()
            if(nextState == 0) throw NoSuchElementException()
            // Whenever the state is 1, nextItem holds a range.
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if(nextState == -1) calculateNext()
            return nextState == 1
        }
    }
}
