/*
 * Renders the prayer time settings screen: a toolbar whose back button pops the navigation stack,
 * then a list built from the view model's time pairs. Data flows from viewModel.times through
 * Screen and GroupSettingsItem into one Item row per pair. Each row shows the localized time name
 * and a switch. A toggle updates the row's own remembered state and then calls viewModel.change
 * with the pair the row was built from. The switches for Fajr, Dhuhr, Asr, Maghrib and Isha are
 * disabled.
 */
package islam.galrivio.presentation.screen.addingtimes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import toolbar.DrawToolbar
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import app.ui.theme.ThemeColorsDefaults
import app.ui.theme.LocalTypographyHolder

/**
 * The view model defaults to the Hilt-provided instance, so callers normally pass only the
 * NavController. The back action pops a single back stack entry.
 */
@Composable
fun AddingTimesScreen(
    viewModel: AddingTimesViewModel = hiltViewModel(),
    navController: NavController,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        DrawToolbar(
            title = stringResource(R.string.time_settings_appbar),
            backButtonPressAction = {
                navController.popBackStack()
            },
            color = ThemeColorsDefaults.localThemeColors.current.background,
        )
        // The same view model instance is handed down, so toggles in the rows reach the object
        // this screen was created with.
        Screen(viewModel = viewModel)
    }
}

@Composable
private fun Screen(viewModel: AddingTimesViewModel) {
    // The list is read here and passed down unchanged, so its order is the order of the rows.
    val times = viewModel.times
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        item {
            Spacer(modifier = Modifier.height(24.dp))
        }
        item {
            // All the switch rows sit inside this one lazy item, so they compose together rather
            // than one by one as they scroll into view.
            GroupSettingsItem(times = times, viewModel = viewModel)
        }
        item {
            Spacer(modifier = Modifier.height(8.dp))
            // The caption sits below the group, indented 32dp to line up with the row text inside
            // the 16dp-padded surface.
            MaterialText(
                text = stringResource(R.string.functions_appbar),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                color = ThemeColorsDefaults.localThemeColors.current.secondaryText,
                style = LocalTypographyHolder.localTypography.current.caption,
            )
        }
    }
}

@Composable
private fun GroupSettingsItem(
    times: List<Pair<TimeNames, Boolean>>,
    viewModel: AddingTimesViewModel,
) {
    // Zero elevation and the toolbar's background colour mean the rounded group is set apart only
    // by its shape and the dividers.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(14),
        color = ThemeColorsDefaults.localThemeColors.current.background,
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The lambda captures the pair as it was listed, so change receives the old Boolean,
            // not the switch's new value. For example, toggling a row built from (X, false) on
            // still calls change with (X, false).
            times.forEachIndexed { index, item ->
                Item(
                    item = item,
                    timeIsChanged = { viewModel.change(item) },
                    enabled = isEnabledTimes(item.first),
                )
                // A divider goes only between rows, never after the last one. A single time draws
                // no divider and an empty list draws nothing.
                if (index + 1 != times.size) {
                    // The 16dp start padding indents each divider from the surface edge.
                    Divider(
                        modifier = Modifier
                            .height(0.5.dp)
                            .padding(
                                start = 16.dp
                            ),
                        color = ThemeColorsDefaults.localThemeColors.current.divider,
                    )
                }
            }
        }
    }
}

/**
 * The remember call has no key, so its state is tied to the row's position in the column rather
 * than to the TimeNames value.
 */
@Composable
private fun Item(
    item: Pair<TimeNames, Boolean>,
    timeIsChanged: () -> Unit,
    enabled: Boolean,
) {
    // Seeded from item.second only on first composition; after that the switch keeps its own
    // state, and the view model is only told that a toggle happened.
    val checked = remember { mutableStateOf(item.second) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val context = LocalContext.current
        // The name is localized through the current context's resources, so it follows the device
        // language.
        Text(item.first.localizedString(context.resources))
        // The MutableState itself is passed, so the switch writes the new value into the state
        // this row remembers.
        SwitchToggle(checked = checked, timeIsChanged = timeIsChanged, enabled = enabled)
    }
}

@Composable
private fun Text(
    text: String,
) {
    MaterialText(
        text = text,
        color = ThemeColorsDefaults.localThemeColors.current.text,
        style = LocalTypographyHolder.localTypography.current.body,
    )
}

@Composable
private fun SwitchToggle(
    checked: MutableState<Boolean>,
    timeIsChanged: () -> Unit,
    enabled: Boolean,
) {
    // A disabled Switch does not call onCheckedChange, so the fixed times never reach the view
    // model. For the others, the local value is set before the view model is told.
    Switch(
        checked = checked.value,
        onCheckedChange = {
            checked.value = it
            timeIsChanged()
        },
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = ThemeColorsDefaults.localThemeColors.current.accent,
            checkedTrackColor = ThemeColorsDefaults.localThemeColors.current.accent,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = ThemeColorsDefaults.localThemeColors.current.switchTrack,
        ),
    )
}

// Fajr, Dhuhr, Asr, Maghrib and Isha stay fixed; only the other times can be toggled.
private fun isEnabledTimes(names: TimeNames) =
    names !in listOf(TimeNames.FAJR, TimeNames.DHUHR, TimeNames.ASR, TimeNames.MAGHRIB, TimeNames.ISHA)
