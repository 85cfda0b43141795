package app.review

/**
 * The events the rate-app prompt sends out.
 */
sealed interface EvaluationResult

object ReviewDismissed : EvaluationResult

object ReviewRequested : EvaluationResult
