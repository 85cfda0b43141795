package settings

import androidx.datastore.preferences.core.booleanPreferencesKey

object PreferenceKeys {
    /**
     * Set when the last onboarding step is passed; the app then starts on the home screen.
     */
    val IS_ONBOARDING_FINISH = booleanPreferencesKey("isOnboardingFinish")
}
