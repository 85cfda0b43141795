package animation

import geometry.ScrollMath
import kotlin.jvm.internal.Ref

/**
 * Runs the state's animation spec with the component of [scrollOffset] along the state's
 * orientation and writes the direction-adjusted result back into that component of [offsetRef].
 */
private suspend fun ScrollReceiver.ScrollAnimation(
    state: ScrollState,
    offsetRef: Ref.LongRef,
    scrollOffset: Long
) {
    val scope = BoundScrollReceiver(state, this)
    // Captured before animating; its cross-axis component is kept unchanged in the stored result.
    val start = offsetRef.element
    // Only the orientation's component is animated, with direction applied first.
    val result = state.animationSpec.animate(
        scope,
        state.applyDirection(
            if (state.orientation == Orientation.Horizontal)
            ScrollMath.x(scrollOffset)
            else
            ScrollMath.y(scrollOffset)
        )
    )
    // Direction is applied again to the animation result before storing.
    val consumed = state.applyDirection(result)
    offsetRef.element =
        if (state.orientation == Orientation.Horizontal)
        ScrollMath.copy(start, x = consumed)
        else
        ScrollMath.copy(start, y = consumed)
}
