/*
 * Keeps the madhhab rows in step with the juristic method stored in PrayerTimeFacade. Creation
 * queues a start event that reads the facade and publishes three rows, with the selection derived
 * from the stored value. Choosing a row rewrites the selection flags and writes the matching
 * Madhhab, or null for the automatic row, back to the facade. Each event runs in its own
 * viewModelScope coroutine, and back presses come out as one-shot effects on news.
 */
package islam.galrivio.presentation.screen.madhhabselection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import islam.islamapp.R.string as CommonRes
import islam.islamapp.R.string as MadhhabRes
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.Madhhab
import resources.ResourceProvider

@HiltViewModel
class MadhhabSelectionViewModel @Inject constructor(
    private val prayerTimeFacade: PrayerTimeFacade,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Stays Loading until the start coroutine has run handleStart.
     */
    val state: MutableState<MadhhabSelectionState> = mutableStateOf(MadhhabSelectionState.Loading)

    /**
     * No replay or buffer: emit waits for the current collectors, and the value is lost when there
     * are none.
     */
    private val _news = MutableSharedFlow<MadhhabNavigationEffect>()
    val news: SharedFlow<MadhhabNavigationEffect> = _news

    init {
        handleAction(MadhhabStart.INSTANCE)
    }

    internal fun handleMadhhabSelected(selected: MadhhabUIModel) {
        // Ignored while Loading. Only the row whose id matches ends up selected, so choosing
        // Hanafi clears the check on Auto.
        if (state.value is ContentState) {
            val content = state.value as ContentState
            val newState = content.copy(items = content.items.map { madhhab ->
                madhhab.copy(selected = selected.id == madhhab.id)
            })
            state.value = newState
            // The combined row stores SHAFII, so a facade holding MALIKI becomes SHAFII once that
            // row is chosen; unknown ids throw.
            val madHab = when {
                selected.id == MADHHAB_AUTO_ID -> null
                selected.id == MADHHAB_HANAFI_ID -> Madhhab.HANAFI
                selected.id == MADHHAB_SHAFII_ID -> Madhhab.SHAFII
                else -> throw NullPointerException("Not found id = ${selected.id}")
            }
            prayerTimeFacade.followJuristicMethod = madHab
        }
    }

    internal fun handleStart() {

        // null selects Auto; SHAFII, MALIKI or HANBALI select the combined row; HANAFI selects its
        // own row.
        val followJuristicMethod = prayerTimeFacade.followJuristicMethod

        // List order is display order; labels become text now, while descriptions stay resource
        // ids.
        val madhhabList = listOf(
            MadhhabUIModel(
                id = MADHHAB_AUTO_ID,
                label = resourceProvider.getString(CommonRes.automatically),
                description = MadhhabRes.auto_description,
                selected = followJuristicMethod == null
            ),
            MadhhabUIModel(
                id = MADHHAB_SHAFII_ID,
                label = buildString {
                    append(resourceProvider.getString(CommonRes.shafii))
                    append(", ")
                    append(resourceProvider.getString(CommonRes.maliki))
                    append(", ")
                    append(resourceProvider.getString(CommonRes.hanbali))
                },
                description = MadhhabRes.shafii_description,
                selected = followJuristicMethod.isShafiiAndOther()
            ),
            MadhhabUIModel(
                id = MADHHAB_HANAFI_ID,
                label = resourceProvider.getString(CommonRes.hanafi),
                description = MadhhabRes.hanafi_description,
                selected = followJuristicMethod.isHanafi()
            )
        )
        state.value = ContentState(madhhabList)
    }

    private fun Madhhab?.isHanafi() = this == Madhhab.HANAFI

    private fun Madhhab?.isShafiiAndOther(): Boolean = this == Madhhab.SHAFII ||
            this == Madhhab.MALIKI ||
            this == Madhhab.HANBALI

    /**
     * Returns the launched Job, so emit can suspend inside the coroutine without blocking the
     * caller.
     */
    fun handleAction(action: MadhhabEvent): Job = viewModelScope.launch {
        when (action) {
            MadhhabStart.INSTANCE -> handleStart()
            is MadhhabSelected -> handleMadhhabSelected(action.madhhab)
            MadhhabBackButtonPressed.INSTANCE -> _news.emit(MadhhabNavigateToBack.INSTANCE)
        }
    }

    companion object {
        /**
         * These ids link rows to Madhhab values only inside this class.
         */
        private const val MADHHAB_AUTO_ID = "Auto"
        private const val MADHHAB_SHAFII_ID = "Shafii"
        private const val MADHHAB_HANAFI_ID = "Hanafi"
    }

}
