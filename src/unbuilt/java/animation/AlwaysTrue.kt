/*
 * A parameterless predicate, visible only within the module, that always returns true.
 */
package animation

internal val AlwaysTrue: () -> Boolean = { true }
