package feature

import kotlinx.coroutines.flow.Flow

/** The feature of the manual location search; [result] tells its callers that a place was chosen. */
interface ManualLocationSelectionApi : HomeSection {
    val result: Flow<LocationResult>
}

/** What the manual location search hands back. */
sealed interface LocationResult {
    data object PlaceSelected : LocationResult
}
