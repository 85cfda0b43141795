package service.model

import android.net.Uri

sealed class Icon {
    /**
     * id is nullable, so a Resource icon can exist without an id.
     */
    data class Resource(val id: Int?) : Icon()
    data class Url(val url: Uri) : Icon()
}
