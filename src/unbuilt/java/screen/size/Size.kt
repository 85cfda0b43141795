/*
 * Pairs a width and a height dimension, and offers an EMPTY default with EmptyCache on both sides.
 */
package screen.size

import dimension.Dimension

data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        val EMPTY: Size = Size(
            width = EmptyCache,
            height = EmptyCache,
        )
    }
}
