/*
 * Shows a modal dialog of reminder offset choices and reports the user's pick through one event
 * callback. ShowPrepareTimeDialog puts a column on a rounded surface. The column holds a row that
 * sends PrepareTimeDisabled, then one row per ReminderOffset entry that sends TimeOffsetSelected
 * with that entry's offset. Each row's click handler sends its event and then calls
 * onDismissRequest, so the dialog closes right after a choice. The same callback is also given to
 * Dialog, so it handles outside-tap and back dismissal too. DrawItem draws every row as a padded,
 * clickable text line with an optional divider underneath.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import islam.islamapp.R
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.PrepareTimeDisabled
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeOffsetSelected
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsEvent
import app.reminder.ReminderOffset
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppThemHolderColors
import app.ui.theme.LocalThemeHolder.localIcons as LocalAppThemHolderIcons

@Composable
fun ShowPrepareTimeDialog(
    action: (TimeParamsEvent) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Context is read outside the Dialog content, and only its resources are used, to resolve the
    // offset names.
    val context: Context = LocalContext.current

    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        val colors = LocalAppThemHolderColors.current

        Surface(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 20.dp, end = 20.dp),
            shape = RoundedCornerShape(10.dp),
            color = colors.background,
        ) {
            Column(
                modifier = Modifier.wrapContentHeight()
            ) {
                // The disable row always gets a divider, which separates it from the offset rows
                // below.
                DrawItem(
                    text = stringResource(R.string.disable),
                    onClick = {
                        action(PrepareTimeDisabled.INSTANCE)
                        onDismissRequest()
                    },
                    true
                )

                // Rows follow the enum's declaration order. With three entries, indexes 0 and 1
                // get a divider and index 2 does not.
                val config = ReminderOffset.entries
                val resources = context.resources
                // Every entry but the last one is followed by a divider
                config.forEachIndexed { index, item ->
                    DrawItem(
                        text = ReminderOffset.getName(item, resources),
                        onClick = {
                            action(TimeOffsetSelected(item.offset))
                            onDismissRequest()
                        },
                        enabled = index != config.lastIndex
                    )
                }
            }
        }
    }
}

/**
 * Despite its name, the enabled flag only decides whether a divider is drawn under the row. The
 * row stays clickable either way.
 */
@Composable
private fun DrawItem(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean
) {
    val colors = LocalAppThemHolderColors.current
    val fonts = LocalAppThemHolderIcons.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Equal 10 dp spacers above and below the text set the row height and keep the whole
        // padded area inside the click target.
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = colors.secondaryContainer,
            style = fonts.body.regular
        )
        Spacer(modifier = Modifier.height(10.dp))
        if (enabled) {
            Divider(
                modifier = Modifier.height(0.5.dp),
                color = colors.outline
            )
        }
    }
}
