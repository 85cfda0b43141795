package evaluationstore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.prefs.RatingPreferenceKeys
import app.prefs.TimestampFormat
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first

/**
 * Reads what the rate-app prompt stored (the keys of RatingPreferenceKeys), for the decision
 * whether to offer a review; each answer is null while nothing was stored.
 */
class EvaluationRepository(private val dataStore: DataStore<Preferences>) {

    /** When the prompt was last shown. */
    suspend fun lastEvaluationTime(): LocalDateTime? =
        dataStore.data.first()[RatingPreferenceKeys.ratingShowDateKey]?.let { LocalDateTime.parse(it, TimestampFormat.FORMATTER) }

    /** The app version the prompt was last shown in. */
    suspend fun lastEvaluationVersion(): Int? =
        dataStore.data.first()[RatingPreferenceKeys.ratingShowVersionKey]

    /** When this version of the app was first launched. */
    suspend fun lastEvaluationDate(): LocalDateTime? =
        dataStore.data.first()[RatingPreferenceKeys.launchDateKey]?.let { LocalDateTime.parse(it, TimestampFormat.FORMATTER) }

    /** The last rating given (5 leads to the store review). */
    suspend fun lastEvaluationCount(): Int? =
        dataStore.data.first()[RatingPreferenceKeys.lastRatingKey]
}
