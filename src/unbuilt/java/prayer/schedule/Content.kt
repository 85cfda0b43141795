package prayer.schedule

/**
 * Loaded schedule state, keeping domain data alongside its display model.
 */
data class Content (
    val domainModel: PrayerTimeScheduleDomain,
    val uiModel: TimeScheduleModel
) : ScheduleContentState
