/*
 * Stores loosely typed parameters and renders one of four composables by kind, casting title and
 * extra to the types each one needs. The two constructors fill the same fields and differ only in
 * argument order and declared types. Kind 0 draws a clickable text button, kind 1 a text label,
 * kind 2 a row title for a language item, and any other kind a form.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import controls.ClickableTextButton
import islam.galrivio.languages.presentation.composeview.FormContent
import islam.galrivio.languages.presentation.composeview.RowTitleText
import labels.TextLabel
import model.LanguageItem

class ComposeParamsLambda : @Composable () -> Unit {
    val kind: Int
    val title: Any?
    val topPadding: Long
    val extra: Any?
    val maxLines: Int

    constructor(title: Any?, topPadding: Long, extra: Function1<*, *>, maxLines: Int, kind: Int) {
        this.kind = kind
        this.title = title
        this.topPadding = topPadding
        this.extra = extra
        this.maxLines = maxLines
    }

    constructor(title: String, extra: Any?, topPadding: Long, maxLines: Int, kind: Int) {
        this.kind = kind
        this.title = title
        this.extra = extra
        this.topPadding = topPadding
        this.maxLines = maxLines
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Kind and arguments must match: a title that is not the type its branch casts to throws
        // ClassCastException here.
        when (kind) {
            0 -> ClickableTextButton(title as String, extra as () -> Unit, topPadding)
            1 -> TextLabel(title as String, extra as TextStyle, topPadding)
            2 -> RowTitleText(title as LanguageItem, topPadding, extra as (Any?) -> Unit, maxLines)
            else -> FormContent(title as List<*>, topPadding, extra as (Any?) -> Unit, maxLines)
        }
    }
}
