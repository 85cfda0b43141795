/*
 * Clears a text field on click: kind 0 empties the state and then calls onClick, while other kinds
 * hand both to a close button handler.
 */
package app.search

import androidx.compose.runtime.MutableState
import islam.galrivio.locationmap.presentation.screen.locationmap.CloseButtonContent

class ClearTextLambda(val onClick: () -> Unit, val value: MutableState<String>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                value.value = ""
                onClick()
            }
            else -> CloseButtonContent.runAction(onClick, value)
        }
    }
}
