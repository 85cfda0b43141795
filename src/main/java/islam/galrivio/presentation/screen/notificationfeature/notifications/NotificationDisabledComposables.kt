/*
 * Holds a Compose lambda for a column scope that adds a fixed 24 dp vertical gap, and the scope
 * parameter is not used.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

internal object NotificationDisabledComposables {

	val lambda1 = @Composable { scope: ColumnScope ->
		Spacer(Modifier.height(24.dp))
	}

}
