/*
 * Answers onboarding questions for the welcome screen: the route to the languages dialog, whether
 * the location screen is needed because no placemark is stored, and whether notifications are
 * disabled.
 */
package islam.galrivio.presentation.screen.onboarding.welcome

import androidx.lifecycle.ViewModel
import islam.galrivio.languages.api.LanguagesApi
import payment.NotificationsUtil
import ru.galrivio.location.api.LocationFacadeApi

class WelcomeViewModel(
    private val notificationsUtil: NotificationsUtil,
    private val locationFacadeApi: LocationFacadeApi,
    private val languagesApi: LanguagesApi
) : ViewModel() {

    val languagesRoute: String                get() = languagesApi.routeToDialog
    fun shouldShowLocationScreen(): Boolean   = locationFacadeApi.placemark == null
    fun shouldShowNotificationScreen(): Boolean = notificationsUtil.isNotificationDisabled()
}
