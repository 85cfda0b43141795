package app.review2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.listeners.ExtendedListener
import app.prefs.RatingPreferences
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import rating.RatingScreen

/**
 * The rate-app feature: its rating prompt under [route], the Play in-app review and the events the
 * prompt sends out ([eventFlow]).
 */
class ReviewHandler(
    val context: Context,
    versionCode: Int
) : ExtendedListener {

    enum class Decision { NONE, STORE, IN_APP }

    enum class Event { NONE }

    val appVersion: Int = versionCode

    val dataStore: DataStore<Preferences> = RatingPreferences(context).dataStore

    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(context) }

    /**
     * Keeps up to 16 events nobody collects yet, so send never waits.
     */
    private val _eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    override val eventFlow: SharedFlow<Any> = _eventFlow

    override val route = "evaluationRoute"

    fun send(event: Any) {
        _eventFlow.tryEmit(event)
    }

    /**
     * Where the Play store can't give a review flow the request ends without a word.
     */
    fun requestReview(activity: Activity) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            }
        }
    }

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        bottomPadding: Int,
        paddingValues: PaddingValues
    ) {
        navGraphBuilder.bottomSheet(route = route) {
            RatingScreen(reviewHandler = this@ReviewHandler, onClose = { navController.popBackStack() })
        }
    }
}
