/*
 * Holds a Compose lambda for a lazy list item that renders a fixed 24 dp vertical spacer, ignoring
 * its scope parameter.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NotificationsComposables {

	val lambda1 = @Composable { scope: LazyItemScope ->
		Spacer(Modifier.height(24.dp))
	}

}
