package ru.galrivio.prayertimes.internal.presentation

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.asImageBitmap
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.internal.data.service.NotificationShowService
import ru.galrivio.prayertimes.internal.presentation.util.iconRes
import ru.galrivio.prayertimes.internal.presentation.util.subtitle
import ru.galrivio.prayertimes.internal.presentation.util.time
import ru.galrivio.prayertimes.internal.presentation.util.title
import ui.AppTheme

/**
 * Full-screen alarm screen shown over the keyguard while NotificationShowService plays a sound. It
 * closes when the sound ends or Stop is pressed, and at once if launched without extras.
 */
internal class LockScreenActivity : ComponentActivity() {

    private var screenCaptureWatcher: ScreenCaptureWatcher? = null
    private var myService: NotificationShowService? = null

    /**
     * Cleared whenever the activity closes itself. This stops onStop from also reporting a hide to
     * the service.
     */
    private var handleHideNotificationScreen = true
    private var isBound = false
    private var handleVolumeButtons = true

    /**
     * True until the first volume-down press. Every later press goes to handleSecondVolumeDown
     * instead.
     */
    private var fistPressedDown = true
    private var isFinishedReceiverRegistered = false

    private val finishedSoundReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The sound already ended, so closing the screen is not reported to the service as a
            // hide.
            handleHideNotificationScreen = false
            finish()
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            myService = (service as NotificationShowService.LocalBinder).getService()
            isBound = true
            // Runs on every bind: onStart binds again after each onStop.
            myService?.handleShowNotificationScreen()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isBound = false
        }
    }

    private fun handlePressedOnStop(bundle: Bundle) {
        // Cleared before finish() so the following onStop does not report a hide for a deliberate
        // stop. If the service is not bound yet, only the screen closes.
        handleHideNotificationScreen = false
        myService?.finishService(bundle)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Without extras there is nothing to show.
        val extras = intent.extras ?: run {
            Log.d("LockScreenActivity", "Lock screen launched without alarm extras: finishing")
            finish()
            return
        }
        registerFinishedSoundReceiver()
        setContent {
            BackHandler(true) {}
            // Falls back to the plain screen when the background image can't be decoded.
            val background = runCatching {
                val uri = Uri.parse("android.resource://$packageName/${R.raw.lock_screen_background}")
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri)).asImageBitmap()
            }.getOrNull()
            AppTheme(false) {
                if (background != null) {
                    DrawLockScreenWithBackground(
                        prayerIconRes = extras.iconRes(),
                        title = extras.title(resources),
                        additionalText = extras.subtitle(resources),
                        background = background,
                        time = extras.time(),
                        finish = { handlePressedOnStop(extras) },
                    )
                } else {
                    DrawLockScreenWithoutBackground(
                        prayerIconRes = extras.iconRes(),
                        title = extras.title(resources),
                        additionalText = extras.subtitle(resources),
                        time = extras.time(),
                        finish = { handlePressedOnStop(extras) },
                    )
                }
            }
        }
        // The window flags set here are cleared again in onDestroy.
        turnScreenOnAndKeyguardOn()
    }

    override fun onStart() {
        super.onStart()
        bindService(Intent(this, NotificationShowService::class.java), connection, Context.BIND_AUTO_CREATE)
        // Screen-capture callbacks exist only from API 34; the screen works without them.
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                screenCaptureWatcher = ScreenCaptureWatcher(this) {
                    sendBroadcast(Intent(LockScreenActivityKt.TIME_NOTIFICATION_SCREEN_CAPTURE_ACTION))
                }.also { it.register() }
            }
        } catch (t: Throwable) {
        }
    }

    override fun onStop() {
        super.onStop()
        // A hide is reported only when the screen is left without Stop being pressed and before
        // the sound has finished.
        if (handleHideNotificationScreen) {
            myService?.handleHideNotificationScreen()
        }
        unbindService(connection)
        isBound = false
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                screenCaptureWatcher?.unregister()
            } catch (t: Throwable) {
            }
            screenCaptureWatcher = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFinishedReceiver()
        turnScreenOffAndKeyguardOff()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume handling turns off for good after the first volume-up press.
        if (handleVolumeButtons) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    myService?.handleVolumeUp()
                    handleVolumeButtons = false
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    if (fistPressedDown) {
                        myService?.handleFirstVolumeDown()
                        fistPressedDown = false
                    } else {
                        myService?.handleSecondVolumeDown()
                    }
                }
            }
        }
        // Every key is still passed to super, because the handlers above do not consume it.
        return super.onKeyDown(keyCode, event)
    }

    private fun registerFinishedSoundReceiver() {
        val intentFilter = IntentFilter(NotificationShowService.ACTION_FINISHED_SOUND)
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishedSoundReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishedSoundReceiver, intentFilter)
        }
        isFinishedReceiverRegistered = true
    }

    private fun unregisterFinishedReceiver() {
        if (!isFinishedReceiverRegistered) return
        try {
            unregisterReceiver(finishedSoundReceiver)
        } catch (e: IllegalArgumentException) {
        } finally {
            isFinishedReceiverRegistered = false
        }
    }

    private fun turnScreenOnAndKeyguardOn() {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun turnScreenOffAndKeyguardOff() {
        setShowWhenLocked(false)
        setTurnScreenOn(false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
