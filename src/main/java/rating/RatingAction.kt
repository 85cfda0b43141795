package rating

/**
 * What the rating prompt sends its view model.
 */
sealed interface RatingAction

object CancelRatingAction : RatingAction

class SubmitRatingAction(val rating: Int) : RatingAction

class RecordRatingTimeAction(val rating: Int) : RatingAction
