/*
 * Fills a map of sheet anchors. The (Float, Long, S.P0_2) constructor sets variant 1 and the
 * (Float, P.F0_2, Long) constructor sets variant 0. invoke casts its argument to P.X_2 or T.p_2 by
 * variant and writes into its map a, then returns Unit. Both variants map Hidden to peekHeightPx.
 * They add a middle anchor at half of peekHeightPx when the masked height exceeds that half and
 * the state's flag a is false. They add Expanded at peekHeightPx minus the height, floored at 0,
 * when the height is nonzero.
 */
package app.compose.material

import kotlin.math.max

class SheetAnchorsBuilder : (Any?) -> Any? {
    val variant: Int
    val peekHeightPx: Float
    val fullHeight: Long
    /**
     * Typed Any? because it holds either state class; invoke casts it back according to variant,
     * so a mismatch would throw ClassCastException.
     */
    val anchorSheetState: Any?

    constructor(peekHeightPx: Float, fullHeight: Long, anchorSheetState: S.P0_2) {
        variant = 1
        this.peekHeightPx = peekHeightPx
        this.fullHeight = fullHeight
        this.anchorSheetState = anchorSheetState
    }

    constructor(peekHeightPx: Float, anchorSheetState: P.F0_2, fullHeight: Long) {
        variant = 0
        this.peekHeightPx = peekHeightPx
        this.anchorSheetState = anchorSheetState
        this.fullHeight = fullHeight
    }

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val config = value as P.X_2
                // Hidden is written unconditionally, so it is present even when the height is 0.
                config.a[P.G0_2.Hidden] = peekHeightPx
                val halfHeightPx = peekHeightPx / 2.0f
                val sheetState = anchorSheetState as P.F0_2
                val anchors = config.a
                val skipHalf = sheetState.a
                // The low 32 bits of the packed size hold the sheet height.
                if (!skipHalf && (fullHeight and 0xffffffffL).toInt() > halfHeightPx) {
                    anchors[P.G0_2.HalfExpanded] = halfHeightPx
                }
                val sheetHeight = (fullHeight and 0xffffffffL).toInt()
                if (sheetHeight != 0) {
                    // With peek 1000 and height 600, Expanded is 400; a height of 1200 gives
                    // max(0, -200) = 0.
                    anchors[P.G0_2.Expanded] = max(0.0f, peekHeightPx - sheetHeight)
                }
            }
            else -> {
                val config = value as T.p_2
                config.a[S.Q0_2.Hidden] = peekHeightPx
                val sheetHeight = (fullHeight and 0xffffffffL).toInt()
                val sheetHeightPx = sheetHeight.toFloat()
                val anchors = config.a
                // Same half rule as variant 0, but it compares the height as a Float and tests the
                // state flag second.
                if (sheetHeightPx > peekHeightPx / 2 && !(anchorSheetState as S.P0_2).a) {
                    anchors[S.Q0_2.PartiallyExpanded] = peekHeightPx / 2.0f
                }
                if (sheetHeight != 0) {
                    anchors[S.Q0_2.Expanded] = max(0.0f, peekHeightPx - sheetHeightPx)
                }
            }
        }
        return Unit
    }
}
