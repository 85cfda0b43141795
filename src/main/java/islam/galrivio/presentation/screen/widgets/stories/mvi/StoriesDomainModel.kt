package islam.galrivio.presentation.screen.widgets.stories.mvi

import islam.galrivio.domain.usecase.StoryDomain

//----------------State----------------
//----------------Domain_&_Ui----------------
data class StoriesDomainModel (
    val stories: List<StoryDomain>,
)
