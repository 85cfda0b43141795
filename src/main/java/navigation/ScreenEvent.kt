package navigation

import ru.galrivio.location.api.model.LocationAuthorizationStatus

/** The onboarding location screen's analytics events, each with the location status it saw. */
sealed interface ScreenEvent {
    val authorizationStatus: LocationAuthorizationStatus
}

/** The screen was shown (the screen calls it StatusChanged). */
class FirstLocationServicesEvent(override val authorizationStatus: LocationAuthorizationStatus) : ScreenEvent

/** The in-app permission request was tapped (the screen calls it PermissionRequested). */
class LocationAccessPermissionClickEvent(override val authorizationStatus: LocationAuthorizationStatus) : ScreenEvent

/** The app settings were opened for a blocked permission (the screen calls it OpenSettingsRequested). */
class OpenLocationSettingsEvent(override val authorizationStatus: LocationAuthorizationStatus) : ScreenEvent

/** The location provider was asked to turn on (the screen calls it ProviderEnableRequested). */
class FinishScreenEvent(override val authorizationStatus: LocationAuthorizationStatus) : ScreenEvent
