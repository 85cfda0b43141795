/*
 * Checks that NotificationTimeHelper's two private scheduling steps, reached by reflection, set
 * one exact alarm for the next time that is still ahead, sounded and visible, and one alarm for
 * that time's reminder. The helper is built over real repositories that share one
 * PrayerTimesStorage. Both steps run with the same inputs, and the alarms are read back from the
 * shadow AlarmManager.
 */
package ru.galrivio.prayertimes.internal.domain

import android.app.AlarmManager
import android.content.Context
import java.time.ZonedDateTime
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.PrepareNotificationParam
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.data.repository.NotificationParamsRepository
import ru.galrivio.prayertimes.internal.data.repository.TimesVisibleRepository
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage
import ru.galrivio.prayertimes.internal.domain.model.TimeNotificationVariant
import ru.galrivio.prayertimes.internal.presentation.util.timeName
import ru.galrivio.prayertimes.internal.presentation.util.variant

/**
 * setNotification takes the day's times from the facade, which the licence check refuses here,
 * so the test begins behind it: the two scheduling steps get the times directly.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationTimeHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val storage = PrayerTimesStorage(context)
    /**
     * Both repositories are built on the same storage.
     */
    private val helper = NotificationTimeHelper(
        context,
        NotificationParamsRepository(context, storage),
        TimesVisibleRepository(context, storage),
    )

    /**
     * Calls the private method by name with parameter types List, Map, List, KClass and Integer;
     * if that signature changes, getDeclaredMethod throws NoSuchMethodException.
     * Integer::class.java is the boxed java.lang.Integer, so the last argument goes in as a boxed
     * Int.
     */
    private fun step(name: String, vararg args: Any?) {
        NotificationTimeHelper::class.java.getDeclaredMethod(
            name, List::class.java, Map::class.java, List::class.java, KClass::class.java, Integer::class.java,
        ).apply { isAccessible = true }.invoke(helper, *args)
    }

    @Test
    fun exactAlarmsGoToTheNextSoundedVisibleTimeAndItsReminder() {
        // One now serves both the inputs and the expected triggers, so the expectations cannot
        // drift with the clock.
        val now = ZonedDateTime.now()
        val times = listOf(
            TimeModel(TimeNames.FAJR, now.minusHours(1)),    // passed
            TimeModel(TimeNames.SUNRISE, now.plusMinutes(30)), // sound disabled
            TimeModel(TimeNames.DUHA, now.plusMinutes(40)),    // hidden
            TimeModel(TimeNames.DHUHR, now.plusHours(2)),
            TimeModel(TimeNames.ASR, now.plusHours(5)),
        )
        // Enabled, 15 minutes ahead, with the long sonar sound; only DHUHR gets this reminder.
        val reminder = PrepareNotificationParam(true, 15, NotificationSound.longSonar)
        // Every name gets longSonar first, then the later entries override it: SUNRISE becomes
        // disabled and DHUHR gets the reminder.
        val params = TimeNames.entries.associateWith { NotificationParam.longSonar } +
            (TimeNames.SUNRISE to NotificationParam.disabled) +
            (TimeNames.DHUHR to NotificationParam.longSonar.copy(prepareNotificationParam = reminder))
        // Every name is visible except DUHA.
        val visible = TimeNames.entries.map { it to (it != TimeNames.DUHA) }

        // null and 7 fill the KClass and Integer parameters.
        step("setTimeNotification", times, params, visible, null, 7)
        step("setPrepareTimeNotification", times, params, visible, null, 7)

        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Two alarms are expected. FAJR has passed, SUNRISE is silent and DUHA is hidden, so DHUHR
        // gets the time alarm and the later ASR gets none; the reminder belongs to DHUHR.
        assertEquals(2, alarms.size)
        // The alarms are keyed by their VARIANT extra; if both had the same variant, associateBy
        // would keep only one, and getValue below would throw.
        val byVariant = alarms.associateBy { shadowOf(it.operation).savedIntent.extras!!.variant() }
        val time = byVariant.getValue(TimeNotificationVariant.TIME)
        assertEquals(AlarmManager.RTC_WAKEUP, time.type)
        assertEquals(TimeNames.DHUHR, shadowOf(time.operation).savedIntent.extras!!.timeName())
        // triggerAtTime is in milliseconds, and dividing by 1000 drops the sub-second part, so the
        // trigger is compared in whole seconds as DHUHR plus one. For example, if now plus two
        // hours is epoch second 1000, the expected value is 1001.
        assertEquals(now.plusHours(2).toEpochSecond() + 1, time.triggerAtTime / 1000)
        // The alarm's PendingIntent starts a foreground service.
        assertEquals(true, shadowOf(time.operation).isForegroundService)
        val prepare = byVariant.getValue(TimeNotificationVariant.PREPARE_TIME)
        // The reminder triggers 15 minutes earlier than the time alarm, with the same extra
        // second.
        assertEquals(now.plusHours(2).minusMinutes(15).toEpochSecond() + 1, prepare.triggerAtTime / 1000)
        // The OFFSET extra carries the reminder's 15 minutes.
        assertEquals(15, shadowOf(prepare.operation).savedIntent.extras!!.getInt("OFFSET"))
    }
}
