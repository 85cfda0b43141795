/*
 * Creates one shared FirebaseAnalytics instance on first use with double-checked locking. The
 * volatile field is read without the lock, and only a miss enters the synchronized block, which
 * checks again before creating.
 */
package app.analytics

import appcore.AppInstance
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsHolder {

    @Volatile
    var instance: FirebaseAnalytics? = null

    val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {
        return instance ?: synchronized(lock) {
            instance ?: FirebaseAnalytics.getInstance(AppInstance.getInstance().apply { ensureValid() }.context)
                .also { instance = it }
        }
    }
}
