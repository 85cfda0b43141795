/*
 * Empty interface implemented by LocationEnabled, PressedOnLocation, PressedOnManuallyLocation and
 * PressedOnSchedule.
 */
package islam.galrivio.fastingtimewidget.internal.mvi;

public interface WidgetIntent {
}
