package app.typography

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.time.DateComparator
import com.google.android.gms.internal.measurement.A2_2
import java.time.ZonedDateTime
import ru.galrivio.prayertimes.api.models.TimeNames

@Composable
fun TimeNames.formatTimeName(): String {
    // Looks up the display name through the context's resources.
    return A2_2.j(LocalContext.current, "getResources(...)", TimeNames.Companion, this)
}

@Composable
fun ZonedDateTime.formatTime(): String {
    // Follows the device's 12/24-hour setting from the current context, so the output changes when
    // the user switches it.
    return if (android.text.format.DateFormat.is24HourFormat(LocalContext.current)) {
        format(DateComparator.timeFormatter24Hour())
    } else {
        format(DateComparator.timeFormatter12Hour())
    }
}
