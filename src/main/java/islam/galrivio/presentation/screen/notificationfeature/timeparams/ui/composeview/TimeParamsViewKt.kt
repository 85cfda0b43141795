/*
 * Draws the settings screen for one prayer time's notifications once its content has loaded.
 * DrawTimeParamsSuccess lays out a toolbar titled with the localized time name. Below it is a lazy
 * list holding the reminder-before card and the notification sounds section, with 16 dp spacers
 * between them. User actions leave this code only as TimeParamsEvent values passed to the single
 * action callback. The one piece of local UI state is the flag in DrawPrepareTimeView that shows
 * the offset dialog.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import components.RoundedCard as drawBoxContent
import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.DrawNotificationSounds
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.Content
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.GotNotificationSoundsResult
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.PressedOnPrepareTimeParams
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsBackButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsEvent
import language.Language.Companion.getAppLocale
import language.Language.Companion.toLocale
import notificationsounds.NotificationSoundsArgument as NotificationSoundsParams
import notificationsounds.NotificationSoundsResult
import app.reminder.ReminderOffset
import app.notifications.getReminderBeforeByTimeName
import app.content.IconData
import app.content.OnlyLabel as LabelValueItem
import app.content.OnlyLabel
import listitemview.ListItemRow as ClickableButton
import ru.galrivio.prayertimes.api.models.PrepareNotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames
import app.ui.theme.ThemeColorsDefaults
import toolbar.DrawToolbar

/**
 * Card for the reminder-before setting of one time name. The first row opens the offset dialog.
 * The second row, drawn only while the reminder is enabled, sends PressedOnPrepareTimeParams
 * through action.
 */
@Composable
private fun DrawPrepareTimeView(
    param: PrepareNotificationParam,
    timeName: TimeNames,
    action: (TimeParamsEvent) -> Unit
) {
    val context = LocalContext.current
    // The first row's click sets this flag to true and the dismiss lambda clears it, so the dialog
    // is composed only on recompositions where the flag is true.
    var openPrepareTimeDialog by remember { mutableStateOf(value = false) }

    if (openPrepareTimeDialog) {
        // The dialog gets action so it can send its own events, while the trailing lambda only
        // resets the flag.
        ShowPrepareTimeDialog(action) { openPrepareTimeDialog = false }
    }

    drawBoxContent(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(14.dp),
        tint = ThemeColorsDefaults.localThemeColors.current.background
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Shows the offset's name when one is set. A null offset falls back to a fixed string
            // resource. The divider parts it from the sound row, shown only while the reminder is on.
            ClickableButton(
                OnlyLabel(
                    stringResource(getReminderBeforeByTimeName(timeName)),
                    (param.offset?.let { ReminderOffset.getName(ReminderOffset.get(it.toInt()), context.resources) }
                        ?: stringResource(2131886576))
                ),
                trailing = IconData(
                    painterResource(2131165615),
                    null,
                    null,
                    ThemeColorsDefaults.localThemeColors.current.tertiary
                ),
                onClick = {
                    openPrepareTimeDialog = true
                },
                showDivider = param.isEnabled
            )
            // This check matches showDivider = param.isEnabled on the first row, so that row draws
            // a divider only when this second row follows it.
            if (param.isEnabled) {
                val label = stringResource(2131886661)
                // The sound name is requested with the language tag of the app locale taken from
                // the context. The click lambda is remembered against action, so the same instance
                // is reused while action is unchanged.
                ClickableButton(
                    LabelValueItem(
                        label,
                        param.sound.getName(
                            toLocale(getAppLocale(context)).toLanguageTag()
                        )
                    ),
                    trailing = IconData(
                        painterResource(2131165615),
                        null,
                        null,
                        ThemeColorsDefaults.localThemeColors.current.tertiary
                    ),
                    onClick = remember(action) { { action(PressedOnPrepareTimeParams.INSTANCE) } },
                    showDivider = false
                )
            }
        }
    }
}

/**
 * Public entry for the loaded state; with(state) lets the body read timeName and param from
 * Content directly.
 */
@Composable
fun DrawTimeParamsSuccess(
    state: Content,
    action: (TimeParamsEvent) -> Unit
) {
    with(state) {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.Start) {
            // The title is read through the resources of the current composition's context.
            val title: String = timeName.localizedString(LocalContext.current.resources)
            // remember(action) hands DrawToolbar the same back lambda across recompositions until
            // action changes.
            DrawToolbar(
                title = title,
                backButtonPressAction = remember(action) { { action(TimeParamsBackButtonPressed.INSTANCE) } },
                color = ThemeColorsDefaults.localThemeColors.current.background
            )
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    // Only the prepare part of param goes to the card, together with timeName and
                    // the whole action callback.
                    DrawPrepareTimeView(param.prepareNotificationParam, timeName, action)
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    // The sounds section is built from timeName, false and the full param object.
                    val soundsParams = NotificationSoundsParams(timeName, false, param)
                    // Each result from the sounds section is wrapped in
                    // GotNotificationSoundsResult and sent on. It is remembered per action like
                    // the other callbacks.
                    val onItemClickAction = remember(action) {
                        { result: NotificationSoundsResult -> action(GotNotificationSoundsResult(result)) }
                    }
                    DrawNotificationSounds(
                        argument = soundsParams,
                        result = onItemClickAction
                    )
                }
                // Trailing spacer leaves 16 dp after the sounds section at the end of the list.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
