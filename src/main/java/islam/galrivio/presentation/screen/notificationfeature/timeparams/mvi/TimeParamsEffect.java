/*
 * Empty marker interface that types the time-params flow's effect values.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public interface TimeParamsEffect {
}
