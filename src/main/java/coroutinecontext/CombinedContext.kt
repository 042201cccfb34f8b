/*
 * Holds a coroutine context as a left-leaning chain: each node keeps one element plus a left part
 * that is either another node or a single element. Lookup, size and equality walk leftward in
 * loops, while fold recurses so the leftmost element is combined first, which gives toString
 * insertion order.
 */
package coroutinecontext

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {
    private object ElementFormatter : (String, Element) -> String {
        override fun invoke(acc: String, element: Element): String =
            if (acc.length == 0) element.toString() else "$acc, $element"
    }

    /**
     * Starts at 2 because the innermost node holds two elements, and each further node on the left
     * adds one, so a chain of three nodes gives 4.
     */
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext &&
                other.size() == size() &&
                other.containsAll(this)
    }

    /**
     * Every element of the given chain, including the last plain left element, must be found here
     * by its key with an equal value; together with equal sizes, this makes equality independent
     * of element order.
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (get(cur.element.key) != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                val nextElement = next as Element
                return get(nextElement.key) == nextElement
            }
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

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

    /**
     * A key match at this node leaves just left; if left lacks the key the same instance is kept,
     * and a left part that empties out collapses to the bare element.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /**
     * Returns a string created by joining all [toString][Object.toString] string representations of
     * this context elements with ", " delimiter and enclosing into square brackets.
     */
    override fun toString(): String = "[" + fold("", ElementFormatter) + "]"
}
