/*
 * Empty marker interface implemented by the share singleton to type it as a schedule action.
 */
package islam.galrivio.prayertimeschedule.presentation.mvi;

public interface ScheduleAction {
}
