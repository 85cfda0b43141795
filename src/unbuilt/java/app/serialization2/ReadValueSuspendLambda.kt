/*
 * Reads one element according to the token code from the lexer's z; codes other than 1, 0, 6 and 8
 * go to p with an error message.
 */
package app.serialization2

import E3.C_2

suspend fun B4.h_2.readValue(scope: gb.b_2<Unit, kotlinx.serialization.json.b_2>): Any {
    val lexer = c as C_2
    return when (lexer.z().toInt()) {
        1 -> o(true)
        0 -> o(false)
        6 -> B4.h_2.a(this, scope)
        8 -> m()
        else -> lexer.p("Can't begin reading element, unexpected token")
    }
}
