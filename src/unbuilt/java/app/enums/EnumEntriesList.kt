/*
 * Read-only list over an array of enum constants that finds membership and position by ordinal
 * instead of scanning. Both contains and indexOf expect the array to hold each constant at the
 * index equal to its ordinal.
 */
package app.enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(),
    EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // an element belongs here only if it is the very entry stored at its ordinal
        val ordinal = element.ordinal
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    /**
     * Gives the same answer as indexOf because the ordinal lookup checks only one slot.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
