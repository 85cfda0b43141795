/*
 * Renders the donation subscription details screen as a top bar with a back action, followed by a
 * lazy list. The first list item is the fixed values block, and the second depends on the view
 * model's subscription state. On first composition it sends two analytics calls with the source
 * and whether a subscription exists. The list content is rebuilt from the current state on each
 * recomposition, so when the view model assigns a new state, the second item changes.
 */
package islam.galrivio.presentation.screen.donationsubscription

import analytics.showDonationDetailsScreenEvent
import analytics.showDonationDetailsScreenProperty
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import components.ScreenTopBar
import islam.galrivio.presentation.screen.donationsubscription.view.NoSubscriptionView
import islam.galrivio.presentation.screen.donationsubscription.view.Subscription
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DonationSubscriptionScreen(
    navController: NavController,
    donationViewModel: DonationSubscriptionViewModel = hiltViewModel(),
    source: String,
) {
    // This is read again on every recomposition, but the LaunchedEffect below only sends the value
    // seen on the first composition.
    val hasSubscription = donationViewModel.checkSubscription()
    // Reading through the delegate subscribes the screen to this MutableState, so assigning a new
    // state in the view model recomposes it.
    val recurrentState by donationViewModel.subscription

    // Because the key is Unit, the analytics run once each time the screen enters composition, not
    // on recompositions.
    LaunchedEffect(key1 = Unit) {
        showDonationDetailsScreenEvent(source, hasSubscription)
        showDonationDetailsScreenProperty(true)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        ScreenTopBar(
            scrollBehavior = null,
            backButtonClicked = { navigateBack(navController) },
            backgroundColor = LocalAppColors.current.background,
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            content = buildLazyColumn(recurrentState, navController, source),
        )
    }
}

/**
 * The second item holds the state-specific view and then a 24 dp spacer, and the spacer is added
 * even in the initial state.
 */
private fun buildLazyColumn(
    recurrentState: DonationSubscriptionState,
    navController: NavController,
    source: String,
): LazyListScope.() -> Unit = {
    item(content = ValuesItemSingletons.`lambda-1`)
    item {
        when (recurrentState) {
            is SubscribedState -> Subscription(recurrentState.model, navController, source)
            HasNotRecurrentState.INSTANCE -> NoSubscriptionView(navController)
            // Until the repository flow emits, the second item shows only the spacer.
            InitialState.INSTANCE -> Unit // do nothing
        }
        Spacer(modifier = Modifier.height(height = 24.dp))
    }
}

private fun navigateBack(navController: NavController) {
    navController.popBackStack()
}
