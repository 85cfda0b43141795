/*
 * Yields, as index ranges, the pieces of input between successive matches from
 * MatchInput.nextMatch, ending with the tail after the last match. hasNext and next call calcNext
 * only while state is -1, and next resets state, so each piece is computed once.
 */
package app.regex

class MatchIterator(val input: MatchInput) : Iterator<IntRange> {
    var nextRange: IntRange? = null

    /**
     * -1 -> учитать next, 0 -> next ноль, 1 -> next задан
     */
    var state = -1

    var searchStart = 0.coerceIn(0, input.input.length)

    var nextSearchIndex = searchStart

    // Перемещаемся к следующему значению, обновляем searchStart, nextSearchIndex, nextRange и state
    fun calcNext() {
        // Поиск завершён
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
        } else {
            val inputString = input.input
            // This branch is reached only after an empty match at the very end. searchStart then
            // equals the length, so the last range is empty, e.g. 2..1 for a two-character input.
            if (nextSearchIndex > inputString.length) {
                nextRange = IntRange(searchStart, inputString.lastIndex)
                nextSearchIndex = -1
            } else {
                val match = input.nextMatch(inputString, nextSearchIndex)
                if (match == null) {
                    nextRange = IntRange(searchStart, inputString.lastIndex)
                    nextSearchIndex = -1
                } else {
                    // For "a,b" with a match at 1 of length 1, the range is 0..0 and the search
                    // resumes at 2. If no further match is found, the next range is 2..2.
                    val (index, length) = match
                    nextRange = searchStart until index
                    searchStart = index + length
                    // При пустом совпадении сдвигаемся на один символ, чтобы не зациклиться.
                    nextSearchIndex = searchStart + (if (length == 0) 1 else 0)
                }
            }

            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) calcNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) calcNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null
        state = -1
        return result
    }
}
