/*
 * Orders comparables ascending or descending. reversed() switches between the two shared instances
 * rather than wrapping the comparator.
 */
package app.comparators

// 0 compares in natural order, any other value in reverse order.
internal class OrderComparator private constructor(private val reversed: Int) : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (reversed) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    /**
     * Reversing twice returns the original shared instance.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return when (reversed) {
            0 -> REVERSE
            else -> NATURAL
        }
    }

    companion object {
        val NATURAL = OrderComparator(0)
        /**
         * Only the difference between 0 and any other value matters, so 1 is enough here.
         */
        val REVERSE = OrderComparator(1)
    }
}
