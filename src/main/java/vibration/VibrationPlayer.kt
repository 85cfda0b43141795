package vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect

/** Plays predefined haptic effects on the device's vibrator (a short one-shot before Android 10). */
class VibrationPlayer(private val context: Context) : Vibrator {
    override fun call(effect: Int) {
        val vibrator = context.getSystemService(android.os.Vibrator::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(effect))
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
