/*
 * Empty marker interface that types the effect values of the prepare-time-params flow.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi;

public interface PrepareTimeParamsEffect {
}
