/*
 * Suspend function object that picks a target value for owner's sheet and passes it to P.F0_2.a,
 * checking which values are keys of the map returned by d().a.
 */
package bottomsheet

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

/**
 * دالة مساعدة لتوسيع الورقة السفلية
 */
class SheetExpandContinuation(private val owner: Q.i) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheetState = owner.c
        var targetValue = ModalBottomSheetValue.Expanded
        // Read before the current value is known, but it only matters outside the Hidden branch.
        val hasExpanded = (sheetState.b.d().a as Map<*, *>).containsKey(targetValue)
        val swipeState = sheetState.b

        // E.g. current HalfExpanded with no Expanded key gives Hidden; current Hidden without a
        // HalfExpanded key keeps Expanded even if Expanded is also absent, since that branch never
        // checks hasExpanded.
        when (swipeState.g.value as ModalBottomSheetValue) {
            ModalBottomSheetValue.Hidden -> {
                // يفضل الوضع نصف الموسع إذا كان متاحًا
                if ((swipeState.d().a as Map<*, *>).containsKey(ModalBottomSheetValue.HalfExpanded)) {
                    targetValue = ModalBottomSheetValue.HalfExpanded
                }
            }
            else -> {
                if (!hasExpanded) {
                    targetValue = ModalBottomSheetValue.Hidden
                }
            }
        }

        P.F0_2.a(sheetState, targetValue)
    }
}
