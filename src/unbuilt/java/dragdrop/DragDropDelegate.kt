package dragdrop

import android.view.DragEvent
import C.Y_2
import kotlin.jvm.internal.Ref
import V.p0_2
import i0.n_2
import H0.f_2
import H0.t0_2
import H0.l_2
import dragdrop.a_4
import dragdrop.c_2

/**
 * Routes drag events to at most one active target at a time. The target is chosen again on every
 * location update, and events go only to that target.
 */
class DragDropDelegate : n_2(), t0_2, l_2 {
    var activeTarget: DragDropDelegate? = null

    fun onDragStarted(dragContext: p0_2): Boolean {
        return activeTarget?.onDragStarted(dragContext) ?: false
    }

    fun onDragExited(dragContext: p0_2) {
        activeTarget?.onDragExited(dragContext)
    }

    fun onDragEnded(dragContext: p0_2) {
        activeTarget?.onDragEnded(dragContext)
        // Cleared after the end callback, so the next drag starts with no target until a location
        // update picks one.
        activeTarget = null
    }

    fun onDragLocation(dragContext: p0_2) {
        val prevHandler = activeTarget

        val newHandler = run {
            if (prevHandler != null) {
                val event = dragContext.b as DragEvent
                // Keeps the current target while the pointer stays inside it, so the descendant
                // search runs only after the pointer leaves.
                val isLocationInsideHandler = x6.b_2.f(prevHandler, rc.a_2.J(event.x, event.y))
                if (isLocationInsideHandler) {
                    return@run prevHandler
                }
            }

            if (a_4.L) {
                // Look for a descendant that takes over the drag
                val result = Ref.ObjectRef<t0_2?>()
                f_2.x(this@DragDropDelegate, Y_2(result, this@DragDropDelegate, dragContext, 18))
                return@run result.element as DragDropDelegate?
            }

            null
        }

        // A target taking over gets onDragExited and then the location. A target losing the drag
        // gets onDragEnded.
        if (prevHandler == null && newHandler != null) {
            newHandler.onDragExited(dragContext)
            newHandler.onDragLocation(dragContext)
        } else if (prevHandler != null && newHandler == null) {
            prevHandler.onDragEnded(dragContext)
        } else if (prevHandler != newHandler) {
            // the third state (prevHandler != null && newHandler != null)
            // The old target is ended before the new one takes over, so its end can't undo what
            // the new target sets.
            prevHandler?.onDragEnded(dragContext)
            newHandler?.onDragExited(dragContext)
            newHandler?.onDragLocation(dragContext)
        } else if (newHandler != null) {
            newHandler.onDragLocation(dragContext)
        }

        // else newHandler == null && prevHandler == null, it's ok. There are no drag handlers in current position

        activeTarget = newHandler
    }

    fun onDrop(dragContext: p0_2) {
        activeTarget?.onDrop(dragContext)
    }

    override fun r(): Any {
        return c_2.a
    }

    /**
     * Drops the target so no further event is forwarded until a location update chooses one.
     */
    override fun y0() {
        activeTarget = null
    }
}
