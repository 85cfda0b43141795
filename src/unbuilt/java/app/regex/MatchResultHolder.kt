package app.regex

import java.util.regex.Matcher

/**
 * range() reads the matcher's current match. Matcher.start() throws IllegalStateException if no
 * match has succeeded.
 */
class MatchResultHolder(
    val matcher: Matcher,
    val input: String
){
    /**
     * The range of character indices in the original [input] matched by this match.
     */
    fun range(): IntRange = matcher.start() until matcher.end()

}
