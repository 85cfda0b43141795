/*
 * Defines three factories that each return a composable lambda with a receiver scope.
 * ComposeContentLambda captures a pager state and the dates into a lazy-item body that shows
 * DayRow. ContentLambda builds a sheet column with an optional text title and a body below it.
 * ActionText builds padded text centred vertically in a row.
 */
package calendar.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Each call builds a new lambda; nothing is remembered between calls.
 */
internal val ComposeContentLambda: (PagerState, CalendarStateSuccess) -> @Composable LazyItemScope.() -> Unit = { pagerState, state ->
    { DayRow(pagerState, state.dates) }
}

internal val ContentLambda: (SelectedTitle, @Composable () -> Unit) -> @Composable ColumnScope.() -> Unit = {
    selectTitle, height ->
    {
        // The column fills the width but only 95% of the available height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.95f)
        ){
            // Only a Text title draws a heading; any other SelectedTitle leaves the body alone in
            // the column.
            when (selectTitle) {
                is SelectedTitle.Text-> RowTitleText(title = selectTitle.text, style = selectTitle.style, false)
                else ->{}
            }
            // The sheet body takes the remaining height below the title
            Box (modifier = Modifier.fillMaxWidth().weight( 1f) ) { height() }

        }
    }
}

internal val ActionText: (String, TextStyle) -> @Composable RowScope.() -> Unit = { text, style ->
    {
        // Setting includeFontPadding to false drops the platform's extra font padding, so centring
        // follows the text itself.
        Text(
            text = text,
            modifier = Modifier
                .padding(3.dp)
                .align(Alignment.CenterVertically),
            style = style.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
