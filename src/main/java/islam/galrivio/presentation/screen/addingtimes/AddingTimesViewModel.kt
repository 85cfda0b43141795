package islam.galrivio.presentation.screen.addingtimes

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.TimeNames

/**
 * The times and whether each is shown, as the facade stores them. A toggle flips one time and
 * stores the whole list again.
 */
@HiltViewModel
class AddingTimesViewModel @Inject constructor(
    private val prayerTimeFacade: PrayerTimeFacade,
) : ViewModel() {

    val times: List<Pair<TimeNames, Boolean>> = prayerTimeFacade.timesVisible

    // The switches keep their own state and only report a toggle, so the flips add up here.
    private var current = times

    fun change(item: Pair<TimeNames, Boolean>) {
        current = current.map { if (it.first == item.first) it.first to !it.second else it }
        prayerTimeFacade.timesVisible = current
    }
}
