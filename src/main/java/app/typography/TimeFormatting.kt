/*
 * Turns prayer time names and zoned times into display strings inside composables, taking the
 * context from the composition. Times follow the device's 24-hour clock setting.
 */
package app.typography

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.dates.DateComparator
import java.time.ZonedDateTime
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString

@Composable
fun TimeNames.formatTimeName(): String {
    // Looks up the display name through the context's resources.
    return localizedString(LocalContext.current.resources)
}

@Composable
fun ZonedDateTime.formatTime(): String {
    // The clock setting is read on every call, and no formatter is cached here.
    return if (android.text.format.DateFormat.is24HourFormat(LocalContext.current)) {
        format(DateComparator.timeFormatter24Hour())
    } else {
        format(DateComparator.timeFormatter12Hour())
    }
}
