/*
 * Wraps System.currentTimeMillis as a zero-argument function object: invoke returns the current
 * wall-clock time in milliseconds, boxed as Any?, and INSTANCE is the shared reference.
 */
package app.image

import functions.Initializer
import kotlin.jvm.internal.j

/** Function reference to [System.currentTimeMillis]. */
class CurrentTimeMillisRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    j(arity, owner, name, signature, flags), Initializer<Any?> {

    public override fun invoke(): Any? {
        return java.lang.System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val INSTANCE: CurrentTimeMillisRef =
            CurrentTimeMillisRef(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
