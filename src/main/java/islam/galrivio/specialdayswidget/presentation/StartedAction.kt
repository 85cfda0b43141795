/*
 * A stateless, single-instance WidgetAction whose toString returns "Started".
 */
package islam.galrivio.specialdayswidget.presentation

object StartedAction : WidgetAction {
    override fun toString(): String = "Started"
}
