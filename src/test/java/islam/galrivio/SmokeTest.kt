package islam.galrivio

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appName() {
        val c: Context = RuntimeEnvironment.getApplication()
        assertEquals("Islam", c.getString(islam.islamapp.R.string.app_name))
        assertEquals(c.getString(androidx.compose.ui.R.string.close_drawer), c.resources.getString(androidx.compose.ui.R.string.close_drawer))
    }
}
