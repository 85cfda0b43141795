/*
 * Holds one composable lambda with a D_2 receiver whose body draws nothing.
 */
package islam.galrivio.presentation.screen.onboarding.notifications

import C.D_2
import androidx.compose.runtime.Composable

object NotificationDisabledLambdas {

    internal val lambda1: @Composable (D_2.() -> Unit) =
        { }
}
