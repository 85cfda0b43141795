package app.share

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap

import islam.galrivio.data.receiver.ApplicationSelectorReceiver

import java.io.File
import java.io.FileOutputStream
import java.io.IOException


/**
 * A portable utility class to invoke the share action chooser and incorporate a broadcast receiver
 * to handle post-share analytics for sharing text or images.
 */
class ShareLauncher(val context: Context) {
    private fun startShareCompat(
        intent: Intent,
        context: Context,
        analytics: ShareAnalytics?,
    ) {
        // Analytics extras are added only when present, and properties only when non-null, so the
        // receiver must handle their absence.
        val receiverIntent = Intent(context, ApplicationSelectorReceiver::class.java).apply {
            if (analytics != null) {
                putExtra("EVENT_TYPE_KEY", analytics.eventType)
                if (analytics.eventProperties != null) {
                    putExtra(
                        "EVENT_PROPERTIES_KEY",
                        analytics.eventProperties
                    )
                }
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each share
        // overwrites the extras left by the previous one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            receiverIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and later require an explicit mutability flag on PendingIntents;
                // mutable, so the chooser can fill in the chosen component.
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        // Passing the IntentSender makes the system broadcast to the receiver once a target is
        // picked in the chooser.
        val chooserIntent = Intent.createChooser(
            intent,
            null,
            pendingIntent.intentSender
        ).apply {
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(chooserIntent)
    }

    /**
     * Puts the shared streams into the intent's ClipData with a read grant, as ShareCompat does,
     * so that the chosen app may read them.
     */
    private fun migrateExtraStreamToClipData(intent: Intent, streams: ArrayList<Uri>) {
        val clipData = ClipData(
            null,
            arrayOf(intent.type),
            ClipData.Item(intent.getCharSequenceExtra(Intent.EXTRA_TEXT), null, null, streams[0])
        )
        for (index in 1 until streams.size) {
            clipData.addItem(ClipData.Item(streams[index]))
        }
        intent.clipData = clipData
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * Creates a temporary file from a given Drawable resource and returns a URI
     * suitable for sharing it with other applications.
     *
     * The file is written to a private cache directory and exposed via a [FileProvider].
     *
     * The generated file is named `postcard.png` and saved in the application's
     * cache directory.
     *
     * @param image The [Drawable] to be converted into a shareable image file.
     * @param applicationId The application ID used to generate the [FileProvider] authority.
     * @return A content [Uri] that can be used by other apps to access the shared image,
     *         or `null` if the file could not be created or written.
     */
    fun createFileFromDrawable(image: Drawable, applicationId: String): Uri? {
        // Only IOException gives null; any other exception propagates to the caller.
        return try {
            // The file name is fixed, so each call overwrites the image behind any earlier URI.
            val file = File(context.cacheDir, "postcard.png")
            FileOutputStream(file).use { fOut ->

            // PNG is lossless, so the quality value 100 has no effect.
            image.toBitmap().compress(
                Bitmap.CompressFormat.PNG,
                100,
                fOut
            )

            // The stream is closed before the URI is built, so readers see the complete file.
            fOut.flush()
            fOut.close()
            }

            // The authority must match a provider declared as "<applicationId>.provider".
            FileProvider.getUriForFile(context, "$applicationId.provider", file)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Shares an image along with text using the system share sheet.
     *
     * This function mirrors [shareText] but includes a single image [Uri].
     * The image is shared using [Intent.EXTRA_STREAM] with MIME type `image/jpeg`.
     *
     * @param text Text to accompany the image in the shared content.
     * @param uri A content [Uri] pointing to the image to share.
     * @param analytics Optional analytics metadata describing the share action.
     *
     * @see shareText
     */
    fun shareImage(text: String, uri: Uri, analytics: ShareAnalytics? = null) {
        // The list holds only the single uri, so the size checks below choose ACTION_SEND.
        val urisToShare = arrayListOf<Uri>(uri)

        val intent = Intent().setAction(Intent.ACTION_SEND).apply {
            putExtra(
                "androidx.core.app.EXTRA_CALLING_PACKAGE",
                context.packageName
            ) // Identifies your app.
            putExtra(
                "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                context.packageName
            ) // Identifies your app under the legacy key.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            ) // Opens the share target as a new document.
        }

        // Walk the wrapped contexts to find the hosting activity, if any.
        var current: Context = context
        var activity: Activity? = null
        // Stops at the first Activity or at a non-wrapper base context; then activity stays null
        // and no calling-activity extras are added.
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        activity?.let {
            val componentName = it.componentName
            intent.putExtra(
                "androidx.core.app.EXTRA_CALLING_ACTIVITY",
                componentName
            ) // Provides context about your app's activity.
            intent.putExtra(
                "android.support.v4.app.EXTRA_CALLING_ACTIVITY",
                componentName
            ) // Provides context about your app's activity.
        }

        intent.setType("image/jpeg") // The type of the data being shared.
        intent.putExtra(Intent.EXTRA_TEXT, text as CharSequence) // Text to share.

        // A stream extra is set for one item and a list for several; with no items, every URI
        // trace is cleared.
        if (urisToShare.isNotEmpty()) {
            // Add images
            if (urisToShare.size > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE)
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisToShare)
            } else {
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, urisToShare[0])
            }
            migrateExtraStreamToClipData(intent, urisToShare)
        } else {
            // Removes the stream, ClipData and read grant so that no URI permission is passed on.
            intent.removeExtra(Intent.EXTRA_STREAM)
            intent.setClipData(null)
            intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        }
        startShareCompat(intent, context, analytics)
    }


    /**
     * Shares plain text content to the system share sheet.
     *
     * This method constructs a `SEND` intent that includes the calling application
     * and activity, and clears any ``EXTRA_STREAM`` and ``ClipData``.
     *
     * The intent is then passed to ``startShareCompat`` to present the system chooser and
     * optionally include analytics metadata.
     *
     * @param text The plain text content to share.
     * @param analytics Optional analytics metadata describing the sharing event.
     *                  If provided, analytics are forwarded to the BroadcastReceiver.
     *
     * @see Intent.ACTION_SEND
     * @see Intent.EXTRA_STREAM
     */
    fun shareText(text: String, analytics: ShareAnalytics? = null) {
        val intent = Intent().setAction(Intent.ACTION_SEND).apply {
            putExtra(
                "androidx.core.app.EXTRA_CALLING_PACKAGE",
                context.packageName
            ) // Identifies your app.
            putExtra(
                "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                context.packageName
            ) // Identifies your app under the legacy key.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            ) // Opens the share target as a new document.
        }

        // Walk the wrapped contexts to find the hosting activity, if any.
        var current: Context = context
        var activity: Activity? = null
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        activity?.let {
            val componentName = it.componentName
            intent.putExtra(
                "androidx.core.app.EXTRA_CALLING_ACTIVITY",
                componentName
            ) // Provides context about your app's activity.
            intent.putExtra(
                "android.support.v4.app.EXTRA_CALLING_ACTIVITY",
                componentName
            ) // Provides context about your app's activity.
        }

        intent.setType("text/plain") // The type of the data being shared.
        intent.putExtra(Intent.EXTRA_TEXT, text as CharSequence) // Text to share.

        // A text share carries no stream, no ClipData and no URI read grant, even if the intent
        // gains them later.
        intent.setAction(Intent.ACTION_SEND)
        intent.removeExtra(Intent.EXTRA_STREAM)
        intent.setClipData(null)
        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()

        startShareCompat(intent, context, analytics)
    }

}
