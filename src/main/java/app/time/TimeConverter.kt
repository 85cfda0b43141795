package app.time

/** How prayer times are written: on the 24-hour clock or the 12-hour clock. */
interface TimeConverter

/** [use24Hour] is the device's setting (DateFormat.is24HourFormat), read where it is built. */
class TimeConverterImpl(val use24Hour: Boolean) : TimeConverter
