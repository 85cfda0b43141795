package app.serialization2

import Sb.w_2
import kotlinx.serialization.descriptors.SerialDescriptor

class ElementReader(descriptor: SerialDescriptor) {

    @JvmField
    val reader = w_2(descriptor, ::readIfAbsent)

    @JvmField
    var readPending = false

    /**
     * Every callback sets readPending to whether the absent element is required and nullable, and returns it.
     */
    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        readPending = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
        return readPending
    }
}
