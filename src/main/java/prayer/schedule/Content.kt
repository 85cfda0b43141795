/*
 * Bundles a schedule's domain data and its display model into one content state.
 */
package prayer.schedule

data class ScheduleContent (
    val domainModel: PrayerTimeScheduleDomain,
    val uiModel: TimeScheduleModel
) : ScheduleContentState
