/*
 * Maps whole-minute reminder offsets to enum entries and builds a localized label, in minutes
 * below an hour and in whole hours from sixty up.
 */
package app.reminder

import android.content.res.Resources

enum class ReminderOffset(val offset: Int) {
    OFFSET_5(5),
    OFFSET_10(10),
    OFFSET_15(15),
    OFFSET_20(20),
    OFFSET_30(30),
    OFFSET_45(45),
    OFFSET_60(60)
    ;

    companion object {
        fun get(offset: Int): ReminderOffset {
            // Throws NoSuchElementException when no entry holds the given value, for example 25.
            return entries.first { it.offset == offset }
        }

        fun getName(reminderOffset: ReminderOffset, resources: Resources): String {
            val offset = reminderOffset.offset
            // Only OFFSET_60 reaches the hours branch, where 60 / 60 gives 1.
            return if (offset < 60) {
                // string resource formatted with the offset in minutes
                resources.getString(
                    2131886506,
                    offset
                )
            } else {
                // string resource formatted with the offset in hours
                resources.getString(
                    2131886374,
                    offset / 60
                )
            }
        }
    }
}
