/*
 * Converts a value into another form chosen by kind. File-style Uris become File objects, and
 * resource ids and name-based android.resource Uris become id-based android.resource Uris. Byte
 * arrays are wrapped in a ByteBuffer, and any other kind parses a String as a Uri. Every branch
 * casts data without checking, so a mismatched type throws ClassCastException, and null means the
 * conversion does not apply.
 */
package app.mapping

import D4.m_2
import H4.e_2
import Wb.v_2
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

class ModelMapper(
    val kind: Int
) {
    /**
     * Converts [data] according to [kind], or returns null when the conversion does not apply.
     */
    fun map(data: Any, holder: m_2): Any? =
        when(kind) {
            1 -> {
                val uri = data as Uri
                // When e_2.c returns true for the uri, no File is produced.
                if (e_2.c(uri)) {
                    null
                } else if ((uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
                    uri.path.orEmpty().startsWith('/') &&
                    uri.pathSegments.firstOrNull() != null) {
                    if (uri.scheme == ContentResolver.SCHEME_FILE) {
                        uri.path?.let { path -> File(path) }
                    } else {
                        // With no scheme the whole string is the path, so "/sdcard/a.jpg" gives
                        // File("/sdcard/a.jpg").
                        File(uri.toString())
                    }
                } else {
                    null
                }
            }
            2 -> (data as v_2).i
            3 -> {
                val packageName = holder.a.packageName
                val resId = (data as Number).toInt()
                try {
                    // An unknown id makes getResourceEntryName throw NotFoundException, which the
                    // catch below turns into null.
                    holder.a.resources.getResourceEntryName(resId) ?: return null
                    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId")
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                    uri.authority?.isNotBlank() == true &&
                    uri.pathSegments.size == 2) {
                    val packageName = uri.authority.orEmpty()
                    // A package that cannot be found makes this throw, and nothing here catches
                    // it.
                    val packageResources = holder.a.packageManager.getResourcesForApplication(packageName)
                    val resId =
                        packageResources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], packageName)
                    // getIdentifier returns 0 when nothing matches, which check turns into an
                    // IllegalStateException.
                    check(resId != 0) { "Invalid android.resource URI: $uri" }
                    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId")
                } else {
                    null
                }
            }
            0 -> ByteBuffer.wrap(data as ByteArray)
            else -> Uri.parse(data as String)
        }
}
