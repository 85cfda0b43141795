/*
 * Stores per-key banner state in the private "Banners" SharedPreferences file, keeping a hidden
 * flag and a show count under separately prefixed keys; writes are committed with apply().
 */
package banner

import android.content.Context
import android.content.SharedPreferences

class BannerPreferences(context: Context) : BannerStore {
    private var sp: SharedPreferences = context.getSharedPreferences("Banners", Context.MODE_PRIVATE)

    /**
     * Reads the flag's value rather than testing whether it is present, so a key that was never
     * hidden returns false.
     */
    override fun containsHide(key: String): Boolean =
        sp.getBoolean(HIDDEN_PREFIX + key, false)

    override fun containsNumberOfShow(key: String): Boolean =
        sp.contains(NUMBER_OF_SHOW_PREFIX + key)

    override fun getNumberOfShow(id: String): Int =
        sp.getInt(NUMBER_OF_SHOW_PREFIX + id, 0)

    override fun hide(key: String) {
        sp.edit().putBoolean(HIDDEN_PREFIX + key, true).apply()
    }

    override fun setNumberOfShow(key: String, i: Int) {
        sp.edit().putInt(NUMBER_OF_SHOW_PREFIX + key, i).apply()
    }

    companion object {
        const val HIDDEN_PREFIX = "hidden_"
        const val NUMBER_OF_SHOW_PREFIX = "number_"
    }
}
