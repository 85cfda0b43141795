/*
 * Holds small extension helpers used around image loading, plus shared default constants. The
 * helpers close a Closeable quietly, guess a MIME type from a URL's file extension, detect file
 * URIs under android_asset, and turn a Dimension into an integer pixel size.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import collections.ListHelpers
import dimension.Dimension
import errors.IllegalStateError
import java.io.Closeable
import screen.size.MaxSizeCache
import sizing.SizeMode
import tables.StringTable
import text.IoScheduler

@JvmField
val DEFAULT_BITMAP_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

@JvmField
val EMPTY_STRING_TABLE: StringTable = StringTable(ArrayList<String>(20).toTypedArray())

public fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        // Unchecked exceptions are rethrown, so only the checked ones reach the catch-all below.
        throw e
    } catch (e: Exception) {
        // Checked exceptions from close() are ignored.
    }

}

public fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url != null && !IoScheduler.isBlank(url)) {
        // The fragment is cut before the query, so a '?' inside the fragment cannot shorten the
        // path; the last path segment's extension is then looked up.
        val path = IoScheduler.substringBefore(IoScheduler.substringBefore(url, '#'), '?')
        return getMimeTypeFromExtension(
            IoScheduler.substringAfterLast('.', IoScheduler.substringAfterLast('/', path, path), "")
        )
    }

    return null
}

public fun Uri.isAndroidAssetUri(): Boolean {
    var isAsset = false
    if (scheme == "file"
        && ListHelpers.firstItem(pathSegments) == "android_asset"
    ) {
        isAsset = true
    } else {
        isAsset = false
    }

    return isAsset
}

public fun Dimension.toIntSize(isWidth: SizeMode): Int {
    val result: Int
    // A MaxSizeCache carries its own size; otherwise the SizeMode ordinal picks a sentinel:
    // ordinal 0 gives Int.MIN_VALUE, ordinal 1 gives Int.MAX_VALUE, and any other ordinal throws
    // IllegalStateError.
    if (this is MaxSizeCache) {
        result = this.size
    } else if (isWidth.ordinal == 0) {
        result = Int.MIN_VALUE
    } else {
        if (isWidth.ordinal != 1) {
            throw IllegalStateError(15, false)
        }

        result = Int.MAX_VALUE
    }

    return result
}
