/*
 * Empty marker interface for screen states, implemented by PrepareTimeParamsInitial.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi;

public interface PrepareTimeParamsState {
}
