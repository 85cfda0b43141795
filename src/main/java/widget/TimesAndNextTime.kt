package widget

/**
 * Same shape as NextTime; the separate type lets callers distinguish them.
 */
data class TimesAndNextTime<T>(val result: Result<T>): TimeResult2
