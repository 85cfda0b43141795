/*
 * Walks a trie of 32-wide arrays in both directions. path keeps the arrays from the root down to
 * the leaf holding index. Each step refills only the levels whose index segments changed.
 */
package immutable.list

import util.indexSegment
import java.util.NoSuchElementException

class TrieIterator<out T>(root: Array<T>, index: Int, size: Int, levels: Int)
	: TrieBaseIterator<T>(index, size)
{
	private var levels = levels
	private var path = arrayOfNulls<Any?>(levels)
	private var endReached = index == size

	init
	{
		path[0] = root
		// At the end, the path is built for index - 1, so previous() can return the last element
		// without refilling.
		fillPath(index - if (endReached) 1 else 0, 1)
	}

	fun currentElement(): T
	{
		return (path[levels - 1] as Array<T>).get(index and 0x1F)
	}

	// Each level below the root consumes 5 bits of the index
	private fun fillPath(index: Int, step: Int)
	{
		var shift = (levels - step) * 5
		for (level in step until levels)
		{
			val i = indexSegment(index, shift)
			path[level] = (path[level - 1] as Array<Any?>).get(i)
			shift -= 5
		}
	}

	// Refills the path below the deepest level whose segment equals max
	private fun shiftPath(max: Int)
	{
		var shift = 0
		// Counts the low segments equal to max. For example, when next() moves from 31 to 32,
		// segment 0 equals 0, the loop stops at shift 5, and only the leaf is refilled.
		while (indexSegment(index, shift) == max) shift += 5
		if (shift > 0)
		{
			val i = levels - 1 - shift / 5
			fillPath(index, i + 1)
		}
	}

	override fun next(): T
	{
		if (!hasNext()) throw NoSuchElementException()
		val element = currentElement()
		index++
		if (index == size)
			endReached = true
		else
			shiftPath(0)
		return element
	}

	override fun previous(): T
	{
		if (!hasPrevious()) throw NoSuchElementException()
		index--
		if (endReached)
		{
			endReached = false
			return currentElement()
		}
		shiftPath(31)
		return currentElement()
	}
}
