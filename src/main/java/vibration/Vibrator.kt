package vibration

/** Plays a short haptic effect; [effect] is one of VibrationEffect's predefined effect ids (EFFECT_CLICK ...). */
interface Vibrator {
    fun call(effect: Int)
}
