/*
 * Empty marker interface for time-params states, implemented by TimeParamsInitial.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public interface TimeParamsState {
}
