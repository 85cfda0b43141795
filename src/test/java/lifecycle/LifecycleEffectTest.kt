/*
 * Checks that LifecycleEffect calls each of its four handlers on the matching lifecycle event. A
 * hand-driven owner starts in CREATED, and moving it up to RESUMED and back down makes the
 * registry dispatch the events in order.
 */
package lifecycle

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleEffectTest {

    @get:Rule
    val composeRule = createComposeRule()

    private class Owner : LifecycleOwner {
        // createUnsafe skips the registry's main-thread check when its state is changed.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachHandlerRunsOnItsOwnEvent() {
        // The owner starts at CREATED, so no handler runs until the state is moved.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val events = mutableListOf<String>()
        composeRule.setContent {
            LifecycleEffect(
                onStart = { events += "start" },
                onResume = { events += "resume" },
                onPause = { events += "pause" },
                onStop = { events += "stop" },
                lifecycleOwner = owner
            )
        }
        // Going from CREATED to RESUMED dispatches ON_START and then ON_RESUME.
        composeRule.runOnIdle { owner.registry.currentState = Lifecycle.State.RESUMED }
        // Going back to CREATED dispatches ON_PAUSE and then ON_STOP, which completes the expected
        // four entries.
        composeRule.runOnIdle { owner.registry.currentState = Lifecycle.State.CREATED }
        composeRule.runOnIdle { assertEquals(listOf("start", "resume", "pause", "stop"), events) }
    }
}
