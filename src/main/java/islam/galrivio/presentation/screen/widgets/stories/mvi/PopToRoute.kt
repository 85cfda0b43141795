/*
 * Wraps one route string as a StoryContract, beside NavigateToRoute.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi

class PopToRoute(val route:String) : StoryContract
