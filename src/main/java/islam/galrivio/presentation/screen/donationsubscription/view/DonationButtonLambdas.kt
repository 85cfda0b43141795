/*
 * Supplies the donate button's label as a stored composable lambda, which the button in
 * NoSubscriptionView passes as its content instead of writing it inline.
 */
package islam.galrivio.presentation.screen.donationsubscription.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.LocalTypographyHolder

internal object DonationButtonLambdas {
    /**
     * The text is fixed white rather than theme-coloured; it sits on the accent background that
     * NoSubscriptionView gives the button.
     */
    internal val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.donate),
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            color = Color.White,
            style = LocalTypographyHolder.localTypography.current.button
        )
    }
}
