/*
 * Passes the location-type sheet's two actions to LocationFacadeApi: switching automatic updates
 * on and asking for one location update.
 */
package islam.galrivio.locationmap.presentation.screen.locatyiontype

import androidx.lifecycle.ViewModel
import ru.galrivio.location.api.LocationFacadeApi

internal class NotificationsViewModel(
    private val locationFacadeApi: LocationFacadeApi,
) : ViewModel() {

    fun pressedOnLocationAutomatic() {
        locationFacadeApi.automaticUpdateLocations = true
    }

    fun updateLocation(){
        locationFacadeApi.updateLocation()
    }
}
