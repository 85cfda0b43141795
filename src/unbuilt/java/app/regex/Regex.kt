/*
 * Compiles the pattern once at construction. matches requires the whole input to match, and
 * toString returns the source pattern.
 */
package app.regex

import java.io.Serializable
import java.util.regex.Pattern

class Regex(regex: String) : Serializable {

    val pattern: Pattern = Pattern.compile(regex)


    fun matches(input: String): Boolean{
        return pattern.matcher(input).matches()
    }

    override fun toString(): String {
        return pattern.toString()
    }
}
