/*
 * Captures a toggle row's state and click handler and draws TextToggleRow with them on each
 * composition.
 */
package app.search

import androidx.compose.runtime.Composable
import settings.TextToggleRow

class ToggleRowLambda(
    val checked: Boolean,
    val onClick: () -> Unit,
    val text: String,
    val textById: String,
    changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextToggleRow(checked, onClick, text, textById)
    }
}
