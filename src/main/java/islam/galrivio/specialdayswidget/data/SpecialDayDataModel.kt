/*
 * Serializable model in which each property takes the JSON key named in its SerialName and holds a
 * list of strings for that special day. Every field defaults to null, so a key missing from the
 * input decodes as null instead of failing.
 */
package islam.galrivio.specialdayswidget.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
@kotlinx.serialization.Serializable
data class SpecialDayDataModel(

    @kotlinx.serialization.SerialName("Ramadan")
    val ramadan: List<String>? = null,

    @kotlinx.serialization.SerialName("Eid al-Fitr")
    val eidAlFitr: List<String>? = null,

    @kotlinx.serialization.SerialName("Hajj Starting day")
    val hajjStartingDay: List<String>? = null,

    @kotlinx.serialization.SerialName("Arafa day")
    val arafaDay: List<String>? = null,

    @kotlinx.serialization.SerialName("Eid al-Adha")
    val eidAlAdha: List<String>? = null,

    @kotlinx.serialization.SerialName("Laylat al Baraat")
    val laylatAlBaraat: List<String>? = null,

    @kotlinx.serialization.SerialName("Lailat al Miraj")
    val lailatAlMiraj: List<String>? = null,

    @kotlinx.serialization.SerialName("Al-Hijra")
    val alHijra: List<String>? = null,

    @kotlinx.serialization.SerialName("Day of Ashura")
    val dayOfAshura: List<String>? = null,

    @kotlinx.serialization.SerialName("Mawlid al-Nabi")
    val mawlidAlNabi: List<String>? = null
)
