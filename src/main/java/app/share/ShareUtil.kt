package app.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** The chooser's title. */
data class ShareChooserOptions(val title: String)

/** Writes an image to the shared cache files and offers it to other apps. */
class ShareUtil(private val context: Context) {

    /** A content uri of [bitmap] written as a PNG, or null if it could not be written. */
    fun createFileFromDrawable(bitmap: Bitmap): Uri? = try {
        val file = File(context.cacheDir, "schedule.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    } catch (e: IOException) {
        null
    }

    fun shareImage(filePath: Uri, shareChooser: ShareChooserOptions) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, filePath)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(
            Intent.createChooser(intent, shareChooser.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
