/*
 * Builds a Size whose two dimensions share a single MaxSizeCache, and compares factories only by
 * their Context.
 */
package screen.size

import android.content.Context
import kotlin.math.max

// Resolves both width and height to the larger side of the display.
class DisplayCacheFactory(private val context: Context) : CacheFactory {

    override suspend fun create(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Taking the larger side makes the result independent of orientation: a 1080x2400 screen
        // gives 2400 in portrait and in landscape.
        val maxDisplaySize = max(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        // This one instance serves as both width and height.
        val cashScheme = MaxSizeCache(maxDisplaySize)
        return Size(
            width = cashScheme,
            height = cashScheme
        )
    }

    /**
     * Equality and the hash code both rely only on context, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                other is DisplayCacheFactory &&
                context == other.context

    override fun hashCode(): Int = context.hashCode()
}
