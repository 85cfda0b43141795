/*
 * Empty marker interface implemented by the next- and previous-month singletons.
 */
package islam.galrivio.prayertimeschedule.presentation.mvi;

public interface ScheduleIntent {
}
