/*
 * Carries a star count and review text as an EvaluationResult.
 */
package app.review

class ReviewItem(@JvmField val stars: Int, @JvmField val review: String) : EvaluationResult
