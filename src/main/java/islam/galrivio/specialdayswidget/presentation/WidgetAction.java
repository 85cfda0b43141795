/*
 * Declares a memberless marker type that HideAction implements to count as a widget action.
 */
package islam.galrivio.specialdayswidget.presentation;

public interface WidgetAction {}
