package notificationui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.galrivio.prayertimes.api.models.TimeNames

/** One time's row on the notifications screen: its name and the icon of its sound. */
data class NotificationItemUi(
    val timeName: TimeNames,
    @DrawableRes val soundIcon: Int,
    @StringRes val timeNameRes: Int,
)
