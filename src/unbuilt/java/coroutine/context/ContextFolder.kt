/*
 * Supplies the two shared fold callbacks that CombinedContext uses in toString and plus.
 */
package coroutine.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

/**
 * Fold operation over context elements: mode 0 joins elements into a string,
 * any other mode merges them into a context, keeping the interceptor last.
 */
class ContextFolder(private val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, element: Any?): Any? {
        when (mode) {
            0 -> {
                acc as String
                element as Element
                // For example, folding A and then B from "" yields "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                acc as CoroutineContext
                element as Element
                // Removing any element with the same key lets the new element replace it.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyContext) return element
                val interceptor = removed[ContinuationInterceptor]
                    ?: return CombinedContext(removed, element)
                // The interceptor moves to the outermost node so get finds it first. For example,
                // acc [I, A] plus B gives CombinedContext(CombinedContext(A, B), I), printed as
                // [A, B, I].
                val left = removed.minusKey(ContinuationInterceptor)
                return if (left === EmptyContext) {
                    CombinedContext(element, interceptor)
                } else {
                    CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }

    companion object {
        @JvmField
        val TO_STRING = ContextFolder(0)

        @JvmField
        val MERGE = ContextFolder(1)
    }
}
