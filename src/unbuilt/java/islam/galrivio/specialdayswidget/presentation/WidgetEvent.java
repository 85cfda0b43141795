/*
 * Declares a memberless marker type for widget events such as StartedAction and
 * PostcardsPressedAction.
 */
package islam.galrivio.specialdayswidget.presentation;

public interface WidgetEvent {}
