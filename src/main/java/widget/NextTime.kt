package widget

/**
 * A TimeResult2 whose Result holds either the value or the failure.
 */
data class NextTime<T>(val result: Result<T>): TimeResult2
