package state

/**
 * The steps of the rating prompt.
 */
sealed interface RatingState {
    object Idle : RatingState
    object Ready : RatingState
    object ReviewPrompt : RatingState
}
