package islam.galrivio.presentation.screen.widgets.stories.mvi

//----------------Action_&_Effect_&_Event----------------
//----------------Navigation----------------
class NavigateToRoute(val route:String): StoryContract
