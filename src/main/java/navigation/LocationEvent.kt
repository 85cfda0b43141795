package navigation

/** What the onboarding location screen tells its view model: permission, provider, manual choice. */
sealed interface LocationEvent
