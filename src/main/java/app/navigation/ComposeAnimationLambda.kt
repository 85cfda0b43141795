/*
 * Supplies horizontal slide-and-fade enter and exit transitions, with one class standing in for
 * several function objects chosen by kind. Kinds 0, 2, 3 and 4 ignore their argument and build a
 * transition whose offset function is a second instance with the same value and kind 1, 5 or 6.
 * Those offset kinds return value or -value, whatever width they are given. The @Suppress covers
 * the unchecked casts of these instances to (Int) -> Int.
 */
package app.navigation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

@Suppress("UNCHECKED_CAST")
class ComposeAnimationLambda(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Kinds 0 and 3 pair slideInHorizontally with fadeIn. Kinds 2 and 4 pair slideOutHorizontally
        // with fadeOut. All pass the same 300 arguments.
        0 -> slideInHorizontally(
            initialOffsetX = ComposeAnimationLambda(
                value,
                1,
            ) as (Int) -> Int,
            animationSpec = tween(
                300,
                easing = LinearEasing,
            ),
        ).plus(
            fadeIn(
                tween(
                    300,
                ),
            ),
        )

        1 -> value

        // Kind 6 reaches the else branch, so content leaves toward -value: with value 100 it exits
        // 100 px to the left, while kind 0 enters from 100 px to the right.
        2 -> slideOutHorizontally(
            targetOffsetX = ComposeAnimationLambda(
                value,
                6,
            ) as (Int) -> Int,
            animationSpec = tween(
                300,
                easing = LinearEasing,
            ),
        ).plus(
            fadeOut(
                tween(
                    300,
                ),
            ),
        )

        // Kind 5 yields -value, so for a positive value this mirrors kind 0 and enters from the
        // left.
        3 -> slideInHorizontally(
            initialOffsetX = ComposeAnimationLambda(
                value,
                5,
            ) as (Int) -> Int,
            animationSpec = tween(
                300,
                easing = LinearEasing,
            ),
        ).plus(
            fadeIn(
                tween(
                    300,
                ),
            ),
        )

        4 -> slideOutHorizontally(
            targetOffsetX = ComposeAnimationLambda(
                value,
                1,
            ) as (Int) -> Int,
            animationSpec = tween(
                300,
                easing = LinearEasing,
            ),
        ).plus(
            fadeOut(
                tween(
                    300,
                ),
            ),
        )

        5 -> -value

        else -> -value
    }
}
