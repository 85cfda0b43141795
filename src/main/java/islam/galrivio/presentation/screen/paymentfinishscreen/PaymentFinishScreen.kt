/*
 * Shows the screen after a payment: a success message and a button to the main screen, stacked in
 * a padded lazy column that fills the screen. The system back press is intercepted, so back
 * navigates to the main route instead of leaving this screen by the default back behaviour.
 */
package islam.galrivio.presentation.screen.paymentfinishscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.payment.ui.PaymentSuccessView
import app.payment.ui.ToMainButtonView
import islam.galrivio.presentation.navigation.MainScreen

@Composable
fun PaymentFinishScreen(
    navController: NavController
) {
    // Back press leads to the home screen
    BackHandler {
        // No navigation options are passed, so the main route is pushed on top and this screen
        // stays on the back stack below it.
        navController.navigate(route = MainScreen.route)
    }

    // One fill-max-size modifier serves both the outer Box and, with horizontal padding added, the
    // LazyColumn.
    val parentModifier = Modifier.fillMaxSize()
    Box(
        modifier = parentModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween only spreads the two items when their content is shorter than the viewport;
        // the spacers fix the gaps at 110 dp above the message and 24 dp after each item.
        LazyColumn(
            modifier = parentModifier
                .padding(
                    horizontal = 16.dp,
                ),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Payment Success Message
            item {
                // Vertical Spacing above Payment Success UI
                Spacer(modifier = Modifier.height(110.dp))
                // Payment Success Message View
                PaymentSuccessView()
                // Vertical Spacing below Payment Success UI
                Spacer(modifier = Modifier.height(24.dp))
            }

            // To Main Button
            item {
                ToMainButtonView(
                    navController = navController
                )

                // Vertical Spacing below To Main Button UI
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
