/*
 * Models an icon as either a local resource id or a remote URL.
 */
package service.model

import android.net.Uri

sealed class Icon {
    data class ResourceIcon(val id: Int?) : Icon()
    data class UrlIcon(val url: Uri) : Icon()
}
