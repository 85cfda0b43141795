/*
 * Screen state holding both the domain list and the UI list.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

internal data class Success(
    val domainModel: ManualLocationSelectionDomainModel,
    val uiModel: ManualLocationSelectionUiModel
) : ScreenState
