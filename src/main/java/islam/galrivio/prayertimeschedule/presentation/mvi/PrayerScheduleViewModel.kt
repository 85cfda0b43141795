/*
 * Holds the monthly prayer schedule screen state in a Compose state that starts as Loading and is
 * filled for the current month during construction. Month navigation writes a new YearMonth into a
 * LiveData, whose forever-observer rebuilds the state through getTimeScheduleModel. acceptAction
 * routes user intents to navigation or image sharing, and acceptEvent only reports analytics. The
 * observer is attached in init and must be detached in onCleared.
 */
package islam.galrivio.prayertimeschedule.presentation.mvi

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.analytics.ScheduleAnalytics
import app.prayertimes.ScheduleUiMapper
import app.share.ShareChooserOptions
import app.share.ShareUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import prayer.schedule.PrayerTimeScheduleDomain
import prayer.schedule.ScheduleContent
import prayer.schedule.ScheduleContentState
import prayer.schedule.TimeScheduleModel
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import java.time.YearMonth

internal class PrayerScheduleViewModel(
	private val mapper: ScheduleUiMapper,
	private val prayerTimeFacade: PrayerTimeFacade,
	private val shareUtil: ShareUtil,
) : ViewModel() {

	var model: MutableState<ScheduleContentState> =
		mutableStateOf(ScheduleContentState.Loading)

	private val date: MutableLiveData<YearMonth> = MutableLiveData()
	private val dateObservable = Observer<YearMonth> { month ->
		model.value = getTimeScheduleModel(month)
	}

	init {
		// observeForever is not bound to any lifecycle, so the observer stays attached until
		// onCleared removes it.
		date.observeForever(dateObservable)
		// date holds no value yet, so the observer has not run and the first month is loaded
		// directly here.
		model.value = getTimeScheduleModel(YearMonth.now())
	}

	/**
	 * A failed interval lookup keeps the state already shown (Loading at first); the filtering
	 * runs only on a successful result.
	 */
	private fun getTimeScheduleModel(month: YearMonth): ScheduleContentState {

		val startDate = month.atDay(1)
		val endDate = month.atEndOfMonth()

		// runBlocking blocks the calling thread until showTimes emits its first value, which is
		// the set of prayer names to keep.
		val timesToShow = runBlocking { prayerTimeFacade.showTimes.first() }

		// Keep only the prayer times that are selected for display
		val result = prayerTimeFacade.getTimesByInterval(startDate, endDate)
			.map { result ->
				result.copy(
					times = result.times.map { timesByIntervalModel ->
						timesByIntervalModel.copy(
							times = timesByIntervalModel.times.filter { it.name in timesToShow }
						)
					}
				)
			}
			.getOrElse { return model.value }

		// The domain object receives the filtered times together with the selection read again
		// from showTimes, and the UI model maps the same filtered times.
		return ScheduleContent(
			PrayerTimeScheduleDomain(
				result.times,
				runBlocking { prayerTimeFacade.showTimes.first() }
			),

			TimeScheduleModel(
				yearMonth = month,
				timeTable = mapper.mapToUi(result.times),
			),
		)
	}

	private fun handlePressedOnNextMonth() {
		// date is empty until the first press, so that press counts from the current month, e.g.
		// next from the current month shows the one after it.
		val month = date.value ?: YearMonth.now()
		// Setting the value runs the observer, which recomputes model for the new month.
		date.value = month.plusMonths(1)
	}

	private fun handlePressedOnPreviousMonth() {
		val month = date.value ?: YearMonth.now()
		date.value = month.minusMonths(1)
	}

	private fun handlePressedOnShareSchedule(bitmap: Bitmap){
		// Sharing starts only when a file URI is produced; a null result does nothing.
		shareUtil.createFileFromDrawable(bitmap)?.let { uri ->
			shareUtil.shareImage(
				filePath = uri,
				shareChooser = ShareChooserOptions(
					title = "Prayer times share app select"
				)
			)
		}

	}

	fun acceptAction(action: ScheduleIntent) {
		when (action) {
			PressedOnPreviousMonth.INSTANCE -> handlePressedOnPreviousMonth()
			PressedOnNextMonth.INSTANCE -> handlePressedOnNextMonth()
			is ShareScheduleAction -> {
				handlePressedOnShareSchedule(action.bitmap)
			}
		}
	}

	fun acceptEvent(event: ScheduleAction) {
		when (event) {
			PressedOnSharePrayerTime.INSTANCE -> {
				ScheduleAnalytics.eventPressedOnShareSchedule()
			}
		}
	}

	override fun onCleared() {
		date.removeObserver(dateObservable)
		super.onCleared()
	}
}
