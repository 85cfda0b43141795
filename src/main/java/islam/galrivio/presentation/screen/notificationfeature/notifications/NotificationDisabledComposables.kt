package islam.galrivio.presentation.screen.notificationfeature.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import C.D_2

internal object NotificationDisabledComposables {

	/**
	 * Adds only a fixed 24 dp vertical gap, whatever scope is passed.
	 */
	val lambda1 = @Composable { scope: D_2 ->
		Spacer(Modifier.height(24.dp))
	}

}
