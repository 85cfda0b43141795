/*
 * Captures a row's parameters at construction and passes eight of them, starting with kind, to
 * arrayreset whenever it is composed.
 */
package app.search

import androidx.compose.runtime.Composable
import settings.arrayreset

class SwitchRowLambda(
    val kind: Int,
    val titleResId: Int,
    val labelResId: Int?,
    val checkedChange: (() -> Unit)?,
    val checked: Boolean,
    val latitude: Long,
    val iconDesc: String,
    val iconStyleText: String,
    val iconStyle: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        arrayreset(kind, titleResId, labelResId, checkedChange, checked, latitude, iconDesc, iconStyleText)
    }
}
