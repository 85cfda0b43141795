/*
 * Empty marker interface implemented by BackButtonPressed and Started in this package.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi;

public interface PrepareTimeParamsEvent {
}
