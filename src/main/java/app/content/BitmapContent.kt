/*
 * Leading row content that wraps an Android Bitmap and prints it in toString.
 */
package app.content

import android.graphics.Bitmap
import row.LeadingContent

data class BitmapContent(val bitmap: Bitmap) : LeadingContent() {
    override fun toString(): String {
        return "Bitmap(bitmap=$bitmap)"
    }
}
