/*
 * Pins the serialized names of stored enum values and the string resources that time names resolve
 * to. The tests check JSON encoding and decoding, a case-sensitive lookup by value, and resource
 * lookup under Robolectric.
 */
package ru.galrivio.prayertimes.api.models

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString

@RunWith(RobolectricTestRunner::class)
class StoredFormTest {

    @Test
    fun storedSettingsUseTheValueNames() {
        // madhhab and per-time settings are stored under these names: renaming a constant must not change them
        assertEquals("\"Hanafi\"", Json.encodeToString(Madhhab.HANAFI))
        // The value name keeps its diacritics, and decoding must match them exactly.
        assertEquals(TimeNames.AL_DAWHA_AL_KUBRĀ, Json.decodeFromString<TimeNames>("\"AlḌaḥwaAlKubrā\""))
        assertEquals(TimeNames.ISHA, TimeNames.getByValue("Isha"))
        // The lookup is case-sensitive, so a lowercase name finds nothing.
        assertNull(TimeNames.getByValue("isha"))
    }

    @Test
    fun timeNamesResolveToTheModuleStrings() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals("Maghrib", TimeNames.MAGHRIB.localizedString(resources))
    }
}
