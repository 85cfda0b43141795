package prayer.schedule

/** The schedule screen's state: loading, then the month's content. */
sealed interface ScheduleContentState {
    object Loading : ScheduleContentState
}
