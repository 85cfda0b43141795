package feature

/** The feature of the month's prayer-times schedule. */
interface PrayerTimeScheduleApi : HomeSection
