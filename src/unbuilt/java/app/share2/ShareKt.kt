/*
 * Builds a plain-text ACTION_SEND intent tagged with the caller's package and, if one is found,
 * its activity, then passes it to startShareCompat. startShareCompat wraps it in a system chooser
 * and attaches a broadcast PendingIntent that carries the optional analytics extras.
 */
package app.share2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import islam.galrivio.data.receiver.ApplicationSelectorReceiver

fun shareText(
    context: Context,
    text: String,
    analytics: ShareAnalytics? = null,
) {
    val intent =
        Intent().apply {
            action = Intent.ACTION_SEND
            // Both the androidx and support-library keys are set, so a receiver reading either key
            // finds the caller.
            putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
            putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            // Unwrap the context to find the calling activity, if there is one
            var callingActivity: Activity? = null
            var ctx = context
            // Walks baseContext links until an Activity appears; a non-wrapper base such as the
            // application context ends the loop with no activity.
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    callingActivity = ctx
                    break
                }
                ctx = ctx.baseContext
            }

            callingActivity?.let { activity ->
                val componentName = activity.componentName
                putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
            }

            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text as CharSequence)
        }

    // Removes stream extras, clip data and the read-URI grant flag so only text is shared.
    intent.apply {
        action = Intent.ACTION_SEND
        removeExtra(Intent.EXTRA_STREAM)
        clipData = null
        flags = flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
    }

    startShareCompat(intent, context, analytics)
}

// Opens the chooser; the selected target is reported to ApplicationSelectorReceiver
private fun startShareCompat(
    intent: Intent,
    context: Context,
    analytics: ShareAnalytics?,
) {
    // Request code 0 plus FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent,
    // overwriting its extras with the latest analytics.
    val pending =
        PendingIntent.getBroadcast(
            context,
            0,
            Intent(
                context,
                ApplicationSelectorReceiver::class.java,
            ).apply {
                if (analytics != null) {
                    putExtra("EVENT_TYPE_KEY", analytics.eventType)
                    if (analytics.eventProperties != null) {
                        putExtra(
                            "EVENT_PROPERTIES_KEY",
                            analytics.eventProperties,
                        )
                    }
                }
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and later require a mutability flag; mutable lets the chooser fill in
                // the chosen component.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            },
        )

    Intent
        .createChooser(
            intent,
            null,
            pending.intentSender,
        ).also {
            // NEW_TASK lets a non-activity context start the chooser; assignment replaces any
            // existing flags.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(it)
        }
}
