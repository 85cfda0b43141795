/*
 * Lays out a full-screen column in the theme background colour. It holds a header whose back
 * action pops the navigation back stack, then a lazy list with the NotificationSettings content
 * for the given view model and menu items, followed by a 16 dp spacer.
 */
package islam.galrivio.notificationsetting.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.dispatch.NotificationSettings
import header.headMenuItem
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import toolbar.BackNavigation
import settings.menu.MenuItem2

@Composable
fun SettingAndInfoState(navController: NavController, viewModel: NotificationSettingViewModel, settings: List<MenuItem2>) {
    val backgroundColor = localThemeColors.current.background
        Column(modifier = Modifier.fillMaxSize().background(color = backgroundColor, shape = RectangleShape)) {
            headMenuItem(BackNavigation { navController.popBackStack() }, showMenu = false)
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    // The view model and the settings list are passed through unchanged; this
                    // composable reads neither.
                    NotificationSettings(viewModel, settings)
                }
                item {
                    // Keeps 16 dp of empty space after the settings at the end of the scrolled
                    // list.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
}
