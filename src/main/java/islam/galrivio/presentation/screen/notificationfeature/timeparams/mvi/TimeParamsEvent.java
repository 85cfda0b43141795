/*
 * Empty marker interface implemented by TimeOffsetSelected and four data-free singleton events.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public interface TimeParamsEvent {
}
