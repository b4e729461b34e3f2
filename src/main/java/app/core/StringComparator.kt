/*
 * Natural string order in which null sorts before every non-null string.
 */
package app.core

class StringComparator : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int = compareValues(a, b)
}
