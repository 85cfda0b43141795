/*
 * Registers navigation destinations either with a shared set of sliding transitions or with none.
 * Both helpers pass route, arguments and content to composable unchanged and differ only in the
 * four transition lambdas. A screen's animation therefore depends on which helper registers it.
 */
package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.ComposeAnimationLambda

/**
 * A screen that slides in horizontally by [slideOffset] pixels and fades in over 300 ms; it leaves
 * sliding the other way. Going back reverses both directions (ComposeAnimationLambda's kinds 0, 2, 3, 4).
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.composableScreenWithAnimation(
    route: String,
    slideOffset: Int,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // Each ComposeAnimationLambda is cast to the transition type composable expects. Its generic
    // types aren't checked at runtime, so the kind must match the slot: 0 and 3 for enter, 2 and 4
    // for exit.
    composable(
        route = route,
        arguments = arguments,
        enterTransition = ComposeAnimationLambda(slideOffset, 0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        exitTransition = ComposeAnimationLambda(slideOffset, 2) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        popEnterTransition = ComposeAnimationLambda(slideOffset, 3) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        popExitTransition = ComposeAnimationLambda(slideOffset, 4) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        content = content
    )
}

/** A screen that appears and leaves without any transition. */
fun NavGraphBuilder.composableScreenWithoutAnimation(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // Returning None everywhere swaps content instantly on push and pop, and overrides any default
    // transitions the NavHost sets.
    composable(
        route = route,
        arguments = arguments,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
        content = content
    )
}
