/*
 * Shows a full-width donate button for the state with no active subscription, and navigating to
 * the PaymentScreen route when it is pressed. Its shape and accent colour come from theme values
 * read during composition, and its label comes from DonationButtonLambdas.
 */
package islam.galrivio.presentation.screen.donationsubscription.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import islam.galrivio.presentation.navigation.PaymentScreen
import app.ui.theme.ShapeDefaults as AppShapes
import app.ui.theme.ThemeColorsDefaults

@Composable
fun NoSubscriptionView(navController: NavController) {
    // The background colour is read from the current theme colours each time this composes.
    Button(
        onClick = {
            navController.navigate(route = PaymentScreen.route)
        },
        modifier = Modifier.fillMaxWidth(),
        shape = AppShapes.smallShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColorsDefaults.localThemeColors.current.accent),
        content = DonationButtonLambdas.lambda1
    )
}
