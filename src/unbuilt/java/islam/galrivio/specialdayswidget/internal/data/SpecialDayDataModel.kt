/*
 * Holds the decoded form of a JSON object whose keys are special-day names, each mapping to a list
 * of strings; @SerialName ties keys containing spaces or hyphens to Kotlin properties.
 */
package islam.galrivio.specialdayswidget.internal.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves that list null instead of
 * failing decoding.
 */
@Serializable
internal data class SpecialDayDataModel(
    @SerialName("Ramadan")
    val ramadan: List<String>? = null,

    @SerialName("Eid al-Fitr")
    val eidAlFitr: List<String>? = null,

    @SerialName("Hajj Starting day")
    val hajjStartingDay: List<String>? = null,

    @SerialName("Arafa day")
    val arafaDay: List<String>? = null,

    @SerialName("Eid al-Adha")
    val eidAlAdha: List<String>? = null,

    @SerialName("Laylat al Baraat")
    val laylatAlBaraat: List<String>? = null,

    @SerialName("Lailat al Miraj")
    val lailatAlMiraj: List<String>? = null,

    @SerialName("Al-Hijra")
    val alHijra: List<String>? = null,

    @SerialName("Day of Ashura")
    val dayOfAshura: List<String>? = null,

    @SerialName("Mawlid al-Nabi")
    val mawlidAlNabi: List<String>? = null
)
