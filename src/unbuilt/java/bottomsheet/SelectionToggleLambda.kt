/*
 * Lambda whose behaviour is fixed by mode at construction; in mode 0 the argument is ignored and
 * each entry of selectedItems is passed to owner.b().b. In other modes, membership of the item in
 * selectedItems picks the call: present goes to owner.b().b(item), absent to owner.b().c(item,
 * false), so an entry outside the set never reaches b.
 */
package bottomsheet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

/**
 * تعالج مدخلات المكدس الجارية انتقالاتها:
 * الوضع 0 يمر على جميعها، وأي وضع آخر يعالج المدخل المعطى فقط
 */
class SelectionToggleLambda(
    private val owner: Q.i,
    private val selectedItems: MutableState<Set<NavBackStackEntry>>,
    private val mode: Int
) : Lambda<Unit>(1), (NavBackStackEntry) -> Unit {
    override fun invoke(item: NavBackStackEntry) {
        when (mode) {
            0 -> {
                val entries = selectedItems.value
                val navigatorState = owner.b()
                for (entry in entries) {
                    navigatorState.b(entry)
                }
            }
            else -> {
                val isSelected = item in selectedItems.value

                if (isSelected) {
                    owner.b().b(item)
                } else {
                    owner.b().c(item, false)
                }
            }
        }
    }
}
