/*
 * Describes one choosable notification sound as a parcelable value, with localized labels keyed by
 * language tag and a "default" key as fallback. The companion holds the five built-in presets.
 * Their uri strings are resolved through toUri once, when the companion is first used. getName and
 * getDetail turn the maps into display text for a given tag. getBitmap picks an icon from the
 * type, drawing a flag emoji for Adhan sounds and a drawable for the other types. Instances hold
 * no mutable state.
 */
package ru.galrivio.prayertimes.api.models

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Parcelable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import kotlinx.parcelize.Parcelize
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.internal.presentation.util.getEmojiFlag
import ru.galrivio.prayertimes.internal.presentation.util.toBitmap
import ru.galrivio.prayertimes.internal.presentation.util.toUri
import java.util.Locale

/**
 * Parcelize builds the Parcelable code from the constructor properties. getName needs name to hold
 * either the requested tag or "default". getBitmap and getDetail need countryCode to be non-null
 * when type is Adhan. fajrTimeRange is carried along but never read by this class.
 */
@Parcelize
data class NotificationSound(
    val id: String,
    val name: Map<String, String>,
    val type: NotificationSoundType,
    val countryCode: String? = null,
    val detail: Map<String, String>? = null,
    val fajrTimeRange: List<Double>? = null,
    val uri: String? = null
) : Parcelable {

    /**
     * Each preset is created once, on first access to the companion, and reused after that. The
     * resource ids are turned into uri strings at that moment.
     */
    companion object {
        /**
         * Has no uri, countryCode or detail. getDetail returns null for it, and getBitmap uses the
         * disabled drawable.
         */
        val disabled = NotificationSound(
            id = "Disabled",
            name = mapOf(
                "default" to "Disabled",
                "ar" to "مُعطّل",
                "av" to "Свинабуна",
                "az" to "Söndürülüb",
                "ckb" to "كوژاوەتەوە",
                "en" to "Disabled",
                "id" to "Dinonaktifkan",
                "kaa" to "Óshirilgen",
                "kaa-Cyrl" to "Өширилген",
                "kk" to "Өшірулі",
                "lez" to "Хкуднава",
                "nl" to "Uitgeschakeld",
                "ru" to "Выключено",
                "tg" to "Хомӯш",
                "tr" to "Devre dışı",
                "tt" to "Сүнгән",
                "uk" to "Вимкнено",
                "ur" to "ڈِسیبل",
                "uz" to "Ochirildi",
                "uz-Cyrl" to "Ўчирилди",
                "vi" to "Tắt rồi",
                "zh-Hans" to "禁用",
            ),
            type = NotificationSoundType.Disabled
        )
        /**
         * Built like disabled, with no uri. Only its type and label map set it apart.
         */
        val silent = NotificationSound(
            id = "Silent",
            name = mapOf(
                "default" to "Silent",
                "ar" to "صامت",
                "av" to "ГӀодоцараб",
                "az" to "Səssiz",
                "ckb" to "بێ دەنگی",
                "en" to "Silent",
                "id" to "Senyap",
                "kaa" to "Dawıssız",
                "kaa-Cyrl" to "Даўыссыз",
                "kk" to "Үнсіз",
                "lez" to "Сес авачиз",
                "nl" to "Stil",
                "ru" to "Без звука",
                "tg" to "Хомӯш",
                "tr" to "Sessiz",
                "tt" to "Тавышсыз",
                "uk" to "Без звуку",
                "ur" to "سائلنٹ",
                "uz" to "Ovozsiz",
                "uz-Cyrl" to "Овозсиз",
                "vi" to "Chế độ im lặng",
                "zh-Hans" to "静音",
            ),
            type = NotificationSoundType.Silent
        )
        /**
         * The only preset of type Default. It plays the nota raw resource, and getBitmap shows the
         * enabled drawable for it.
         */
        val default = NotificationSound(
            id = "Default",
            name = mapOf(
                "default" to "Default",
                "ar" to "افتراضي",
                "av" to "ТӀоцебе чӀезабураб",
                "az" to "Standart",
                "ckb" to "وەک بنەڕەتی خۆی",
                "en" to "Default",
                "id" to "Bawaan",
                "kaa" to "Bastan ornatılǵan",
                "kaa-Cyrl" to "Бастан орнатылған",
                "kk" to "Әдепкі",
                "lez" to "Затlни тавуна, кисна",
                "nl" to "Standaard",
                "ru" to "По умолчанию",
                "tg" to "Ҳолати оддӣ",
                "tr" to "Varsayılan",
                "tt" to "Гадәттәгечә",
                "uk" to "За умовчанням",
                "ur" to "ڈيفالٹ",
                "uz" to "Oddiy holat",
                "uz-Cyrl" to "Оддий холат",
                "vi" to "Vỡ nợ",
                "zh-Hans" to "默认",
            ),
            type = NotificationSoundType.Default,
            uri = toUri(R.raw.nota)
        )
        /**
         * Of type Alarm, so getDetail returns null even though the sound plays. It shares the
         * enabled icon with Default.
         */
        val longSonar = NotificationSound(
            id = "Long_Sonar",
            name = mapOf(
                "default" to "Long sonar",
                "ar" to "سونر طويل",
                "av" to "Халатаб сонар",
                "az" to "Uzun sonar",
                "ckb" to "سۆناری درێژ",
                "en" to "Long sonar",
                "id" to "Sonar panjang",
                "kaa" to "Uzın sonar",
                "kaa-Cyrl" to "Узын сонар",
                "kk" to "Ұзын сонар",
                "lez" to "Яргъи ван",
                "nl" to "Lange sonar",
                "ru" to "Длинный сонар",
                "tg" to "Сонари дароз",
                "tr" to "Uzun sonar",
                "tt" to "Озын тавыш",
                "uk" to "Довгий сонар",
                "ur" to "طویل سونر",
                "uz" to "Uzun sonar tovushi",
                "uz-Cyrl" to "Узун сонар товуши",
                "vi" to "Sonar dài",
                "zh-Hans" to "长声纳",
            ),
            type = NotificationSoundType.Alarm,
            uri = toUri(R.raw.sonar)
        )

        /**
         * An Adhan preset with no detail map, so getDetail returns only the country display name
         * for "KW". Its name map has no "en" or "ar" keys, so those tags fall back to "default".
         */
        val misharyRashid = NotificationSound(
            id = "Mishary_Rashid_Alafasy",
            name = mapOf(
                "default" to "Mishary Rashid Alafasy",
                "av" to "Мишари Рашид Аль-Афаси",
                "kaa-Cyrl" to "Мишари Рашид Аль-Афаси",
                "kk" to "Мишари Рашид Аль-Афаси",
                "lez" to "Мишари Рашид Аль-Афаси",
                "ru" to "Мишари Рашид Аль-Афаси",
                "tg" to "Мишари Рашид Аль-Афаси",
                "uk" to "Мишари Рашид Аль-Афаси",
                "uz-Cyrl" to "Мишари Рашид Аль-Афаси"
            ),
            type = NotificationSoundType.Adhan,
            countryCode = "KW",
            fajrTimeRange = listOf(124.0, 149.7),
            uri = toUri(R.raw.mishary_rashid_fajr)
        )

        /**
         * Has a detail map, so for tag "ru" getDetail gives the display name of country "RU"
         * followed by ", Дагестан". A tag such as "tr" takes the "default" entries for both the
         * name and the detail.
         */
        val muhammadNabi = NotificationSound(
            id = "Muhammad-Nabi",
            name = mapOf(
                "default" to "Buttaev Muhammad-Nabi",
                "av" to "Буттаев Мухаммад-Наби",
                "kaa-Cyrl" to "Мухаммад-Наби",
                "kk" to "Буттаев Мухаммад-Наби",
                "lez" to "Буттаев Мухаммад-Наби",
                "ru" to "Буттаев Мухаммад-Наби",
                "tg" to "Буттаев Мухаммад-Наби",
                "uk" to "Буттаев Мухаммад-Наби",
                "uz-Cyrl" to "Буттаев Мухаммад-Наби"
            ),
            type = NotificationSoundType.Adhan,
            countryCode = "RU",
            detail = mapOf(
                "default" to "Dagestan",
                "av" to "Дагестан",
                "kaa-Cyrl" to "Дагестан",
                "kk" to "Дагестан",
                "lez" to "Дагестан",
                "ru" to "Дагестан",
                "tg" to "Дагестан",
                "uk" to "Дагестан",
                "uz-Cyrl" to "Дагестан"
            ),
            fajrTimeRange = listOf(213.8, 244.7),
            uri = toUri(R.raw.muhammad_nabi_fajr)
        )
    }

    /**
     * The detail text comes from the map by exact tag, then from "default". The country part comes
     * from Locale.displayName, which is rendered in the JVM default locale rather than in
     * languageTag.
     */
    fun getDetail(languageTag: String): String? {
        return when (type) {
            NotificationSoundType.Adhan -> {
                (detail?.get(languageTag) ?: detail?.get("default")).let { detail ->
                    "${Locale("", countryCode).displayName}${if (detail == null) "" else ", $detail"}"
                }
            }

            else -> {
                // Disabled, Silent, Default and Alarm all land here, whatever detail they hold.
                null
            }
        }
    }

    /**
     * Keys are matched exactly, with no subtag fallback. For example, "uz-Latn" does not match
     * "uz" and falls through to "default". The exception is thrown only when neither key is
     * present. All five presets carry "default".
     */
    fun getName(languageTag: String): String {
        return this.name[languageTag] ?: (this.name["default"]
            ?: throw Resources.NotFoundException("NotificationSound.getName() not found default name"))
    }

    /**
     * Builds a fresh Bitmap on every call. The when has no else branch, so a new
     * NotificationSoundType value stops this from compiling until it is handled here.
     */
    fun getBitmap(resources: Resources): Bitmap {
        // Both sizes go to the text-based toBitmap helper, which draws an 18-unit emoji inside a
        // square container 30 units on each side.
        val containerSize = 30f
        val emojiSize = 18f
        return when (type) {
            // requireNotNull throws IllegalArgumentException when an Adhan sound has no
            // countryCode. The flag emoji is derived from the code, such as "KW" or "RU".
            NotificationSoundType.Adhan -> {
                toBitmap(
                    text = requireNotNull(countryCode).getEmojiFlag(),
                    width = containerSize,
                    height = containerSize,
                    textSize = emojiSize,
                    resources = resources
                )
            }

            // getDrawable can return null, and requireNotNull turns that into an exception instead
            // of a null bitmap. The KTX toBitmap with no arguments uses the drawable's intrinsic
            // size.
            NotificationSoundType.Disabled -> {
                requireNotNull(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_notification_sound_disabled,
                        null
                    )
                ).toBitmap()
            }

            // Works the same way as the Disabled branch, with the silent drawable.
            NotificationSoundType.Silent -> {
                requireNotNull(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_notification_sound_silent,
                        null
                    )
                ).toBitmap()
            }

            // Default and Alarm share one branch, so both show the enabled drawable.
            NotificationSoundType.Default,
            NotificationSoundType.Alarm -> {
                requireNotNull(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_notification_sound_enabled,
                        null
                    )
                ).toBitmap()
            }
        }
    }
}
