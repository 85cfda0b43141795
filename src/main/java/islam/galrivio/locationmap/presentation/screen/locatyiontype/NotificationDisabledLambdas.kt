/*
 * Shows a modal bottom sheet with a manual and an automatic location card, stacked and centred
 * horizontally. Every way out of the sheet ends in onClose. Dismissing the sheet and choosing the
 * manual card do nothing else. The automatic card's first lambda asks NotificationsViewModel for a
 * location update and then closes. Its second lambda only switches automatic updates on and leaves
 * the sheet open.
 */
package islam.galrivio.locationmap.presentation.screen.locatyiontype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import bottomsheet.ModalBottomSheet
import islam.galrivio.locationmap.presentation.composeview.DrawLocationTypeForeground
import islam.galrivio.locationmap.presentation.composeview.DrawLocationTypeManually

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LocationTypeBottomDialog(
    viewModel: NotificationsViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // The sheet is a dialog window, whose context is not the activity that the automatic card
    // asks for permission with, so its content keeps the screen's context.
    val context = LocalContext.current
    // Swiping the sheet away or tapping outside it closes through the same onClose callback as the
    // cards, so the caller must remove the sheet from composition there.
    ModalBottomSheet(onDismissRequest = { onClose() }) { CompositionLocalProvider(LocalContext provides context) {
        Column(
            Modifier
                .fillMaxWidth(),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {

            DrawLocationTypeManually{
                onClose()
            }
            Spacer(Modifier.height(8.dp))
            // The update is requested before onClose, so it starts even though the caller then
            // removes the sheet.
            DrawLocationTypeForeground( {
                viewModel.updateLocation()
                onClose()
            }){
                // Only sets the automatic-update flag; the sheet stays open until the other lambda
                // or a dismissal closes it.
                viewModel.pressedOnLocationAutomatic()
            }
            Spacer(Modifier.height(16.dp))
        }
    } }
}
