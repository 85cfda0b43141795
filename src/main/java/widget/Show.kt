/*
 * Carries an AppWidgetAction as one AddWidgetSuccessState variant for widget adding.
 */
package widget

data class Show(val appWidgetAction: AppWidgetAction) : AddWidgetSuccessState
