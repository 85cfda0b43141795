package ru.galrivio.location.api.model

/**
 * Location access as the facade sees it: permission first, then the location provider. Stored as
 * Gson JSON (the constant's name), so the names must stay.
 */
enum class LocationAuthorizationStatus {
    NotDetermined,
    Denied,
    Blocked,
    ProviderDisabled,
    AuthorizedWhenUseApp,
}
