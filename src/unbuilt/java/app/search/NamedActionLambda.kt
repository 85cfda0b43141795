/*
 * Renders either a named button or an arrow selector, and the constructor that is used decides
 * which. The first constructor sets kind 0 and keeps a modifier in target. The second sets kind 1
 * and keeps the end arrow callback there, while ClickableButton holds the start arrow callback.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.NamedButton
import controls.ArrowSelector

class NamedActionLambda : @Composable () -> Unit {
    val kind: Int
    val target: Any?
    val name: String
    val ClickableButton: () -> Unit

    constructor(modifier: Modifier, name: String, onClick: () -> Unit, changed: Int) {
        kind = 0
        target = modifier
        this.name = name
        ClickableButton = onClick
    }

    constructor(name: String, startArrowClicked: () -> Unit, endArrowClicked: () -> Unit, changed: Int) {
        kind = 1
        this.name = name
        ClickableButton = startArrowClicked
        target = endArrowClicked
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> NamedButton(target as Modifier, name, ClickableButton)
            else -> ArrowSelector(name, ClickableButton, target as () -> Unit)
        }
    }
}
