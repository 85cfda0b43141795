package resources

import android.content.Context
import androidx.annotation.StringRes

/** Strings for view models, read from the app's resources. */
interface ResourceProvider {
    fun getString(@StringRes id: Int): String
}

class AndroidResourceProvider(val context: Context) : ResourceProvider {
    override fun getString(@StringRes id: Int): String = context.getString(id)
}
