/*
 * Immutable chain of context elements in which each node pairs the older context on the left with
 * one newer element; ContextFolder.MERGE builds these chains. Lookups go from newest to oldest,
 * while fold and toString visit the oldest first.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {

    /**
     * Loops instead of recursing down the left nodes. For ((A, B), C) it checks C, then B, then
     * asks A, the innermost context that is not a chain.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Stops at the first element with the key and returns the rest unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // A chain reduced to one element collapses to that element rather than keeping a
            // one-sided node.
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else context.fold(this, ContextFolder.MERGE) as CoroutineContext

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Both chains must hold the same number of elements
        var otherSize = 2
        // Counts start at 2 because the innermost node already holds two elements, and each
        // further CombinedContext on the left adds one.
        var otherCur: CombinedContext = other
        while (true) {
            otherCur = otherCur.left as? CombinedContext ?: break
            otherSize++
        }
        var thisSize = 2
        var thisCur: CombinedContext = this
        while (true) {
            thisCur = thisCur.left as? CombinedContext ?: break
            thisSize++
        }
        if (otherSize != thisSize) return false

        // Every element of this chain must be found in the other one
        var cur: CombinedContext = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next !is CombinedContext) {
                next as Element
                return other[next.key] == next
            }
            cur = next
        }
    }

    /**
     * Sums element hashes regardless of nesting, so contexts holding the same elements in a
     * different order hash alike, matching the order-insensitive equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + (fold("", ContextFolder.TO_STRING) as String) + "]"
}
