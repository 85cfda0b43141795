package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

private const val DURATION_MILLIS = 300

/**
 * A screen that slides in horizontally by [slideOffset] pixels and fades in over 300 ms; it leaves
 * sliding the other way. Going back reverses both directions.
 */
fun NavGraphBuilder.composableScreenWithAnimation(
    route: String,
    slideOffset: Int,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    composable(
        route = route,
        arguments = arguments,
        enterTransition = {
            slideInHorizontally(tween(DURATION_MILLIS, easing = LinearEasing)) { slideOffset } +
                fadeIn(tween(DURATION_MILLIS))
        },
        exitTransition = {
            slideOutHorizontally(tween(DURATION_MILLIS, easing = LinearEasing)) { -slideOffset } +
                fadeOut(tween(DURATION_MILLIS))
        },
        popEnterTransition = {
            slideInHorizontally(tween(DURATION_MILLIS, easing = LinearEasing)) { -slideOffset } +
                fadeIn(tween(DURATION_MILLIS))
        },
        popExitTransition = {
            slideOutHorizontally(tween(DURATION_MILLIS, easing = LinearEasing)) { slideOffset } +
                fadeOut(tween(DURATION_MILLIS))
        },
        content = content
    )
}

/** A screen that appears and leaves without any transition. */
fun NavGraphBuilder.composableScreenWithoutAnimation(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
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
