package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

/** The name the share chooser reports to analytics. */
data class ShareChooserOptions(val title: String)

/** The schedule's share of an image, handed on to the app's ShareLauncher. */
class ShareUtil(private val context: Context) {

    private val launcher = ShareLauncher(context)

    /** A content uri of [bitmap] written as a PNG, or null if it could not be written. */
    fun createFileFromDrawable(bitmap: Bitmap): Uri? =
        launcher.createFileFromDrawable(BitmapDrawable(context.resources, bitmap), context.packageName)

    fun shareImage(filePath: Uri, shareChooser: ShareChooserOptions) {
        launcher.shareImage("", filePath, ShareAnalytics(shareChooser.title))
    }
}
