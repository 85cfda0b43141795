/*
 * Carries a rating and its review text into RatingViewModel.dispatch.
 */
package rating

class RatingReviewAction(val rating: Int, val review: String) : RatingAction
