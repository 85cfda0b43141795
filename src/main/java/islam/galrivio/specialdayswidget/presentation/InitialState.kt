/*
 * A stateless, single-instance WidgetState whose toString returns "Initial".
 */
package islam.galrivio.specialdayswidget.presentation

object InitialState : WidgetState {
    override fun toString(): String = "Initial"
}
