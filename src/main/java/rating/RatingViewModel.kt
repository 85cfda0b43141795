/*
 * Turns rating actions into analytics events, saved preferences, screen state changes and one-off
 * events. Each RatingAction given to dispatch launches its own coroutine in viewModelScope. Screen
 * state is read from state. Dismissals, review requests and review items go out through eventFlow
 * to a collector. Preferences are written only when recording a show or submitting a rating.
 */
package rating

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.RatingPreferenceKeys
import app.prefs.RatingPreferences
import app.prefs.TimestampFormat
import app.review.ReviewDismissed
import app.review.ReviewItem
import app.review.ReviewRequested
import islam.galrivio.analytics.Analytics2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import state.RatingState
import java.time.LocalDateTime

class RatingViewModel(private val preferences: RatingPreferences) : ViewModel()
{
    /**
     * Created as Idle and set to Ready at once, so readers first see Ready. Under structural
     * equality, assigning an equal state does not count as a change.
     */
    private val _state = mutableStateOf<RatingState>(RatingState.Idle, structuralEqualityPolicy()).apply { value = RatingState.Ready }
    val state: State<RatingState> = _state

    /**
     * Has no replay, so an event emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val _eventFlow = MutableSharedFlow<Any>()
    val eventFlow = _eventFlow

    fun dispatch(action: RatingAction)
    {
        when (action)
        {
            CancelRatingAction ->
            {
                viewModelScope.launch {
                    Analytics2.logEvent(
                        "Rating click",
                        mapOf(
                            "Answer" to "Cancel"
                        ),
                    )
                    _eventFlow.emit(ReviewDismissed)
                }
            }

            is RatingReviewAction ->
            {
                viewModelScope.launch {
                    _eventFlow.emit(ReviewItem(action.rating, action.review))
                }
            }

            is RecordRatingTimeAction ->
            {
                val rating = action.rating

                // Saves the rating under the show-version key and the current local time,
                // formatted with TimestampFormat.FORMATTER, under the show-date key.
                viewModelScope.launch {

                    preferences.setInt(
                        RatingPreferenceKeys.ratingShowVersionKey,
                        rating,
                    )

                    preferences.setString(
                        RatingPreferenceKeys.ratingShowDateKey,
                        LocalDateTime.now().format(TimestampFormat.FORMATTER),
                    )
                }
            }

            is SubmitRatingAction ->
            {
                val rating = action.rating

                viewModelScope.launch {
                    Analytics2.logEvent(
                        "Rating click",
                        mapOf(
                            "Answer" to "Submit",
                            "Rating" to rating,
                        ),
                    )

                    // Only a score of 5 emits ReviewRequested; any lower score switches the screen
                    // to ReviewPrompt. Either way, the rating is then saved as the last rating.
                    if (rating == 5)
                    {
                        _eventFlow.emit(ReviewRequested)
                    }
                    else
                    {
                        _state.value = RatingState.ReviewPrompt
                    }

                    preferences.setInt(RatingPreferenceKeys.lastRatingKey, rating)
                }
            }
        }
    }
}
