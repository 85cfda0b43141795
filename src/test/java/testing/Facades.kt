package testing

import android.content.Context
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl

/** The prayer-times facade as the app's next start makes it (both facades are process singletons). */
fun newPrayerTimeFacade(context: Context): PrayerTimeFacade {
    LocationFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    LocationFacadeImpl::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
    PrayerTimeFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    return PrayerTimeFacade.initialize(context, "key")
}

/** Runs the main looper until [value] gives non-null (work done on other threads included). */
fun <T> waitFor(value: () -> T?): T {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
