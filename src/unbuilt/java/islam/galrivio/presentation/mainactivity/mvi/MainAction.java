/*
 * Marker interface with no members that tags action objects such as RequestEvaluation.
 */
package islam.galrivio.presentation.mainactivity.mvi;

public interface MainAction {
}
