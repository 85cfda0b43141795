/*
 * Renders the enabled state of the notifications screen with Jetpack Compose: a toolbar, an
 * optional warning card and a card that lists notification times. NotificationsEnabledState reads
 * an Enabled state and lays it out in a lazy column. Warning turns a NotificationTypeUi into a
 * clickable NotificationPermissionWarning card, and GroupTimesItem draws one row per
 * NotificationItemUi. Nothing here holds state: each user action goes to the caller's action
 * callback as a NotificationsEvent, so the caller decides what back presses, warning taps and time
 * taps do.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.Enabled as EnabledState
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsEvent
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsOnBackButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsPressedOnInfo
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsPressedOnSetting
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.PressedOnTime
import notificationui.NotificationItemUi
import notificationui.NotificationTypeUi
import app.ui.theme.ThemeColorsDefaults
import app.ui.theme.LocalTypographyHolder
import listitemview.ListItemRow as IconRowCell
import notificationui.WarningIconData as IconData
import app.content.OnlyLabel
import app.content.IconRowCell as ResourceIcon
import app.content.IconData as PainterIcon
import toolbar.DrawToolbar as BackTopBar
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme

/**
 * Groups all times inside one rounded card with zero elevation and the theme background, so the
 * rows read as a single block rather than separate cards.
 */
@Composable
private fun GroupTimesItem(
    times: List<NotificationItemUi>,
    action: (NotificationsEvent) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        backgroundColor = ThemeColorsDefaults.localThemeColors.current.background,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A divider shows under every row except the last. With three times, indices 0 and 1
            // get a divider and index 2 (size - 1) does not. An empty list gives an empty card.
            // Tapping a row sends PressedOnTime with that item's timeName, not its string resource
            // id.
            times.forEachIndexed { index, item ->
                IconRowCell(
                    label = OnlyLabel(stringResource(item.timeNameRes)),
                    leading = ResourceIcon(
                        item.soundIcon,
                        null,
                        null,
                        ThemeColorsDefaults.localThemeColors.current.iconTint
                    ),
                    trailing = PainterIcon(
                        painterResource(2131165615),
                        null,
                        null,
                        ThemeColorsDefaults.localThemeColors.current.secondaryIconTint
                    ),
                    onClick = { action(PressedOnTime(item.timeName)) },
                    showDivider = index != times.size - 1
                )
            }
        }
    }
}

/**
 * The clickable modifier covers the whole card, so a tap anywhere on it calls onClick, not only a
 * tap on the button text.
 */
@Composable
private fun NotificationPermissionWarning(
    onClick: () -> Unit,
    iconData: IconData,
    text: String,
    buttonName: String? = null,
) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        shape = RoundedCornerShape(14.dp),
        backgroundColor = ThemeColorsDefaults.localThemeColors.current.background,
        elevation = 0.dp
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The tint follows the system dark-theme setting rather than the app theme colors,
            // picking darkColor or lightColor from iconData. The 2dp padding inside the 32dp size
            // shrinks the drawn icon.
            Icon(
                painter = painterResource(2131165640),
                contentDescription = null,
                modifier = Modifier.size(32.dp).padding(2.dp),
                tint = if (isDarkTheme()) iconData.darkColor else iconData.lightColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = text,
                    color = ThemeColorsDefaults.localThemeColors.current.textColor,
                    style = LocalTypographyHolder.localTypography.current.body
                )
                // The second text and its 8dp gap appear only when buttonName is non-null. Warning
                // always passes a resolved string, so on that path the label always shows.
                if (buttonName != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = buttonName,
                        color = ThemeColorsDefaults.localThemeColors.current.onSecondaryContainer,
                        style = LocalTypographyHolder.localTypography.current.label
                    )
                }
            }
        }
    }
}

@Composable
internal fun NotificationsEnabledState(
    data: EnabledState,
    action: (NotificationsEvent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        BackTopBar(
            stringResource(R.string.notifications_are_not_enabled),
            { action(NotificationsOnBackButtonPressed.INSTANCE) },
            ThemeColorsDefaults.localThemeColors.current.background
        )
        // The 16dp start and end padding applies to every item. The first item adds a 16dp gap at
        // the top.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp)) {
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            item {
                // The value is read into a local so that the null check lets it pass as non-null.
                // When it is null, this item draws nothing, including its 24dp spacer, and the
                // times card sits right under the top gap.
                val warningInfo = data.warningInfo
                if (warningInfo != null) {
                    Warning(action, warningInfo)
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
            item {
                GroupTimesItem(data.timesUi, action)
            }
        }
    }
}

@Composable
private fun Warning(
    action: (NotificationsEvent) -> Unit,
    notificationWarning: NotificationTypeUi,
) {
    // The warning type is mapped to its event: Setting sends NotificationsPressedOnSetting and
    // Info sends NotificationsPressedOnInfo. The icon colors, the message and the button label all
    // come from the resources of the same warning type.
    NotificationPermissionWarning(
        onClick = {
            when (notificationWarning) {
                NotificationTypeUi.Setting -> action(NotificationsPressedOnSetting.INSTANCE)
                NotificationTypeUi.Info -> action(NotificationsPressedOnInfo.INSTANCE)
            }
        },
        iconData = notificationWarning.iconData,
        text = stringResource(notificationWarning.text),
        buttonName = stringResource(notificationWarning.buttonName)
    )
}
