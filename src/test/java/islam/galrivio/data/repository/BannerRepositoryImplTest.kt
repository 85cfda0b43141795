/*
 * Feeds a banner list into Firebase Remote Config defaults and checks how BannerRepositoryImpl
 * filters it by date interval, country and hidden state, and when it lets a banner be hidden. One
 * BannerPreferences store is shared by every repository built here. So show counts and hidden ids
 * set through one instance are what later reads see.
 */
package islam.galrivio.data.repository

import banner.BannerPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.locationAt
import testing.place

@RunWith(RobolectricTestRunner::class)
class BannerRepositoryImplTest {

    @Test
    fun bannersFromTheRemoteDefaultsFollowDatePlaceShowCounterAndHide() {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val day = DateTimeFormatter.ofPattern("yyyy/M/d")
        // The interval runs from today to tomorrow in the same unpadded yyyy/M/d form the entries
        // use, so the "ru" entry is in date. The past entry and the single-date entry without a
        // dash are expected to be dropped.
        val now = "${LocalDate.now().format(day)}-${LocalDate.now().plusDays(1).format(day)}"
        val banners = """[
            {"id":"ru","timeInterval":"$now","inPlacemark":[{"isoCountryCode":"RU"}],"imageURL":"i","url":"u"},
            {"id":"past","timeInterval":"2020/1/1-2020/1/2","imageURL":"i","url":"u"},
            {"id":"noDash","timeInterval":"2020/1/1","imageURL":"i","url":"u"},
            {"id":"notRu","outPlacemark":[{"isoCountryCode":"RU"}],"imageURL":"i","url":"u","openInApp":true}
        ]"""
        val set = remoteConfig.setDefaultsAsync(mapOf("baner_v3" to banners))
        // The repository reads config synchronously, so the test waits for the defaults task to
        // finish before building one.
        while (!set.isComplete) Thread.sleep(10)
        val store = BannerPreferences(context)

        // Passes null to locationAt when no country is given, so that repository has no placemark.
        fun repository(country: String?) =
            BannerRepositoryImpl(remoteConfig, store, locationAt(country?.let { place(it) }))

        // Without a placemark no list at all is returned, not an empty one.
        assertNull(repository(null).getBanners())
        assertEquals(listOf("notRu"), repository("TR").getBanners()!!.map { it.id })
        val russia = repository("RU")
        assertEquals(listOf("ru" to false), russia.getBanners()!!.map { it.id to it.canBeHide })

        // From the fifth show on, the banner may be hidden; once hidden it is gone.
        russia.setNumberOfShowBanner("ru", 5)
        assertEquals(listOf("ru" to true), russia.getBanners()!!.map { it.id to it.canBeHide })
        russia.hideBanner("ru")
        assertTrue(russia.containsHideBanner("ru"))
        assertEquals(emptyList<String>(), russia.getBanners()!!.map { it.id })
    }
}
