/*
 * Writer built on o_2 with false as its second argument; n defers to the superclass when quoted
 * and otherwise to l.
 */
package app.serialization2

import D2.o_2

internal class JsonStringWriter(sb: B4.h_2, @JvmField val quoted: Boolean) : o_2(sb, false) {
    override fun n(value: String) {
        when (quoted) {
            true -> super.n(value)
            else -> l(value)
        }
    }
}
