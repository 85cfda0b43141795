package settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.TextButtonLambda
import app.ui.theme.LocalTypographyHolder.localTypography
import app.ui.theme.ThemeColorsDefaults.localThemeColors

// The parts of a settings card (app.search.SectionLambda), from their lowered forms in the first
// commit's app/cache/AppUtils.kt (drawIcon, HeaderText, BodyText, TextToggleRow).

/** The setting's icon, 34dp with 2dp inside, in its own colours. */
@Composable
fun SettingIcon(iconRes: Int) {
    Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(34.dp).padding(2.dp), tint = Color.Unspecified)
}

@Composable
fun SettingTitle(textRes: Int) {
    Text(stringResource(textRes), Modifier.fillMaxWidth(), color = localThemeColors.current.textPrimary, style = localTypography.current.titleStyle)
}

@Composable
fun SettingDescription(textRes: Int) {
    Text(stringResource(textRes), Modifier.fillMaxWidth(), color = localThemeColors.current.textSecondary, style = localTypography.current.bodyStyle)
}

/** The card's button: [enabledText] while [checked], else the done mark and [disabledText]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextToggleRow(checked: Boolean, onClick: () -> Unit, enabledText: String, disabledText: String) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        TextButton(onClick = onClick) { TextButtonLambda(enabledText, disabledText, checked)(this) }
    }
}
