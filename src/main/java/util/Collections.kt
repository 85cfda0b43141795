/*
 * Builds an immutable one-element list via Java's Collections.singletonList.
 */
package util

fun <T> singletonListOf(element: T): List<T> =
    java.util.Collections.singletonList(element)
