/*
 * Base for a context that holds a single element under the given key. fold applies the operation
 * once to this element, while get, minusKey and plus defer to the default implementations in
 * CoroutineContext.Element.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

public abstract class AbstractContextElement(override val key: Key<*>) : Element {

    override fun <R> fold(initial: R, operation: (R, element: Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : Element> get(key: Key<E>): E? = super.get(key)

    override fun minusKey(key: Key<*>): CoroutineContext = super.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

}
