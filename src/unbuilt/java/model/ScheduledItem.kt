/*
 * Base for named items with an enabled flag that compute their next time, where lastTime starts at
 * -1.
 */
package model

abstract class ScheduledItem(
    @JvmField val name: String,
    @JvmField val enabled: Boolean
) {
    @JvmField var trigger: Trigger? = null
    @JvmField var lastTime = -1L

    abstract fun computeNextTime(): Long

    override fun toString(): String {
        return name
    }
}
