package banner

/**
 * Per banner: how many times it was shown and whether it was hidden.
 */
interface BannerStore {
    fun containsHide(key: String): Boolean
    fun containsNumberOfShow(key: String): Boolean
    fun getNumberOfShow(id: String): Int
    fun hide(key: String)
    fun setNumberOfShow(key: String, i: Int)
}
