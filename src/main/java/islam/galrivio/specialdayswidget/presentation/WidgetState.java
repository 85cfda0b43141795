/*
 * Declares a memberless marker interface that InitialState implements to serve as a widget state
 * value.
 */
package islam.galrivio.specialdayswidget.presentation;

public interface WidgetState {}
