package foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat
import ru.galrivio.prayertimes.internal.presentation.util.SERVICE_NOTIFICATION_ID

/**
 * Puts a media-playback service in the foreground with its notification (Android 14 wants the
 * type named).
 */
object ForegroundServiceStarter {
    fun start(service: Service, notification: Notification) {
        ServiceCompat.startForeground(
            service,
            SERVICE_NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
        )
    }
}
