/*
 * Pool size from the system property, or 2097152 if it is missing, unreadable or not an integer.
 */
package app.serialization2

@JvmField
val USE_POOLING: Int = runCatching {
    System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull()
}.getOrNull() ?: 2097152
