/*
 * Walks the leaves of a 32-way trie of nested arrays in both directions. The path from the root to
 * the current leaf is kept in d, so a step only reloads the levels below the point where the index
 * changed.
 */
package app.core

internal class TrieIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private val c: Int,
) : ListIteratorBase<E>(index, size) {

    private val d = arrayOfNulls<Any?>(c)

    private var e = index == size

    init {
        d[0] = root
        // When starting at the end, the path is built for the last element, so previous() can read
        // it directly.
        c(index - if (e) 1 else 0, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun b(): E {
        // The low 5 bits pick the slot in the leaf; for example, index 70 reads slot 6.
        val offset = index and 0x1F
        return (d[c - 1] as Array<Any?>)[offset] as E
    }

    fun c(index: Int, fromDepth: Int) {
        var shift = (c - fromDepth) * 5
        for (level in fromDepth until c) {
            val node = d[level - 1] as Array<Any?>
            d[level] = node[LazyUtils.indexAt(index, shift)]
            shift -= 5
        }
    }

    fun e(minLevel: Int) {
        var level = 0
        // Counts the low index groups equal to minLevel: 0 after moving forward, 31 after moving
        // back. Each match means one more level wrapped over, so refilling starts that many levels
        // above the leaf.
        while (LazyUtils.indexAt(this.index, level) == minLevel) {
            level += 5
        }
        if (level > 0) {
            val fillFrom = c - 1 - level / 5
            c(this.index, fillFrom + 1)
        }
    }

    override fun next(): E {
        if (hasNext()) {
            val element = b()
            index += 1
            if (index == size) e = true
            else e(0)
            return element
        }
        throw NoSuchElementException()
    }

    override fun previous(): E {
        if (hasPrevious()) {
            index -= 1
            if (e) {
                e = false
            } else {
                e(31)
            }
            return b()
        }
        throw NoSuchElementException()
    }
}
