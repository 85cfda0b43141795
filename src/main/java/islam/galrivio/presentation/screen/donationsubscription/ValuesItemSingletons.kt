/*
 * Holds the subscription screen's first list item as one shared composable lambda, which
 * buildLazyColumn passes to item(). Because it lives in an object, the same lambda instance is
 * reused every time the list content is rebuilt, with 24 dp spacers around ValuesView.
 */
package islam.galrivio.presentation.screen.donationsubscription

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import islam.galrivio.presentation.screen.donationsubscription.view.ValuesView

internal object ValuesItemSingletons {
    // List item showing the values block with spacing above and below
    @Suppress("ktlint:standard:property-naming")
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(height = 24.dp))
        ValuesView()
        Spacer(modifier = Modifier.height(height = 24.dp))
    }
}
