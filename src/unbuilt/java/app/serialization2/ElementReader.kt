package app.serialization2

import Sb.w_2
import kotlinx.serialization.descriptors.SerialDescriptor

class ElementReader(descriptor: SerialDescriptor) {

    @JvmField
    val reader = w_2(descriptor, ::readIfAbsent)

    @JvmField
    var readPending = false

    /**
     * Every callback sets readPending and returns true. Nothing here resets it.
     */
    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        readPending = true
        return readPending
    }
}
