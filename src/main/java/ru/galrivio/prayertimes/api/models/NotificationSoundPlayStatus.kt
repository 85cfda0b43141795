package ru.galrivio.prayertimes.api.models

sealed interface NotificationSoundPlayStatus {
    /**
     * Singletons: every Failure and every Success compare equal.
     */
    data object Failure : NotificationSoundPlayStatus

    data object Success : NotificationSoundPlayStatus

    /**
     * Percent is stored as given with no range check. Loading does not override equals, so two
     * Loading(50) values are not equal.
     */
    class Loading(val percent: Int) : NotificationSoundPlayStatus
}
