/*
 * Builds notification assets: a letter code becomes a flag emoji string, text is drawn centred
 * onto a new bitmap sized in dp, and a resource id becomes an android.resource URI string.
 */
package ru.galrivio.prayertimes.internal.presentation.util

import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.TypedValue

import java.util.Locale

fun String.getEmojiFlag(): String {
    return uppercase().chunked(1)
        // Shifts each letter into the regional indicator symbol range
        .map { char -> Character.codePointAt(char, 0) + 127397 }
        .map { char -> Character.toChars(char) }
        .joinToString("", transform = ::String)
}

fun toBitmap(text: String, width: Float, height: Float, textSize: Float, resources: Resources): Bitmap {
    val widthF = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        width,
        resources.displayMetrics,
    )
    val heightF = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        height,
        resources.displayMetrics,
    )
    val textSizeF = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        textSize,
        resources.displayMetrics,
    )
    val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSizeF
        textAlign = Paint.Align.CENTER
    }
    // The dp sizes are converted to pixels and then truncated to whole pixels.
    val image = Bitmap.createBitmap(widthF.toInt(), heightF.toInt(), Bitmap.Config.ARGB_8888)
    // Ascent is negative, so this centres the glyph box vertically: height 100px, ascent -40 and
    // descent 10 give 50 + 15 = 65.
    val baseline = heightF / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f

    Canvas(image).drawText(text, widthF / 2f, baseline, mTextPaint)
    return image
}

fun toUri(resId: Int): String {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .path(resId.toString())
        .build().toString()
}
