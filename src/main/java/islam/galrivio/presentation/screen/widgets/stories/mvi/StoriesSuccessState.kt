/*
 * Success state that pairs the domain story list with its UI counterpart.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi

data class StoriesSuccessState(
    val domainModel: StoriesDomainModel,
    val uiModel: StoriesUiModel
) : StoryState {
    /**
     * Overrides the data-class toString so output reads Success(...) instead of
     * StoriesSuccessState(...).
     */
    override fun toString(): String =
        "Success(domainModel=$domainModel, uiModel=$uiModel)"
}
