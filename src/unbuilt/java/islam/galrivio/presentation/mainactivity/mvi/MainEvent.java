/*
 * Marker interface with no members that tags events such as OnStart and EnabledChanged.
 */
package islam.galrivio.presentation.mainactivity.mvi;

public interface MainEvent {
}
