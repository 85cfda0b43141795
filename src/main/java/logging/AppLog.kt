package logging

import android.util.Log

/** The app's debug log (the bottom bar writes each route it passes). */
class AppLog private constructor() {

    fun log(message: String) {
        Log.d("AppLog", message)
    }

    companion object {
        private val instance = AppLog()

        @JvmStatic
        fun getInstance(): AppLog = instance
    }
}
