/*
 * Implements many small platform-facing interfaces in one class, most of them as no-ops or
 * constant answers, with the type field choosing which collection construct() creates. The
 * substantive paths are these: mapping a font weight to a sans-serif family and building the
 * Typeface, and creating, configuring and starting a MediaCodec that is released again on failure.
 * The class also collapses repeated runs of stack-trace frames, reads a calendar item style from
 * theme attributes, and resolves the app's display Language from the app or system locale lists.
 * The companion object holds these static helpers and two mutable shared instances.
 */
package app.media

import adapters.MediaCodecWrapper
import analytics.EventLogger
import android.app.LocaleManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import buffers.InputBuffer
import checks.Checks
import clock.ElapsedClock
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import compat.ConversionChecks
import compat.LocaleManagerCalls
import config.ConfigBuilder
import config.ConfigDefaults
import config.ConfigState
import extractor.DiscardingTrackWriter
import extractor.SeekPoints
import extractor.TrackSink
import extractor.TrackWriter
import factory.InstanceFactory
import flags.FeatureFlags
import fonts.FontFamilyValue
import fonts.FontSupport
import fonts.TextStyleData
import fonts.TypefaceProvider
import format.FormatInput
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import language.Language
import limits.SessionLimits
import listeners.ResultListener
import locales.LocaleListHolder
import locales.PlatformLocaleList
import org.json.JSONObject
import oscompat.ConfigurationLocales
import oscompat.LocaleServiceCalls
import settings.AppSettings
import settings.SettingsParser
import shape.FixedCornerSize
import shape.ShapeModel
import stacktrace.TrimmingStrategy
import state.Resettable
import stream.SampleSource
import styleables.StyleableAttrs
import app.widget.util.DispatchersHelper
import support.StyledResources
import teardown.Shutdownable
import timing.TimeProvider
import toggles.EnabledFlag
import tracing.ResultCheck

/**
 * type is fixed at construction and only read by construct(): the no-arg constructor uses 12 and
 * fromStyleResource uses 28.
 */
class PlatformHelper(@JvmField val type: Int) : ElapsedClock, EventLogger, InstanceFactory, CodecAdapterFactory,
    SampleSource, TypefaceProvider, SettingsParser, TrimmingStrategy, TrackSink, Shutdownable, ResultListener,
    EnabledFlag, Resettable {

    /**
     * With type 12, construct() on an instance made here yields a TreeMap.
     */
    constructor() : this(12) {
        ConfigBuilder()
        val state = ConfigState()
        state.primary = ConfigDefaults.PRIMARY
        state.secondary = ConfigDefaults.SECONDARY
        state.count = 0
    }

    /**
     * Never delivers a sample: every call sets flags to 4 on the buffer and returns -4, whatever
     * input is passed.
     */
    public override fun readData(buffer: FormatInput, meta: InputBuffer, loadedBaseEnd: Int): Int {
        meta.flags = 4
        return -4
    }

    public override fun onResult(lastId: Int, lastLabel: Serializable?) {
    }

    public override fun onSeekMap(ignore: SeekPoints) {
    }

    public override fun throwIfFailed() {
    }

    public override fun createNamed(info: TextStyleData, weight: FontFamilyValue, style: Int): Typeface? {
        // Integer division gives the weight class, e.g. 350 -> 3 -> sans-serif-light, 500 -> 5 ->
        // sans-serif-medium, 900 -> 9 -> sans-serif-black; classes 4, 6 and 7, and any value
        // outside 0..10, fall back to plain sans-serif.
        val weightClass = weight.weight / 100
        var familyName: String
        if (weightClass >= 0 && weightClass < 2) {
            familyName = "sans-serif-thin"
        } else if (2 <= weightClass && weightClass < 4) {
            familyName = "sans-serif-light"
        } else if (weightClass == 4) {
            familyName = "sans-serif"
        } else if (weightClass == 5) {
            familyName = "sans-serif-medium"
        } else if (6 <= weightClass && weightClass < 8) {
            familyName = "sans-serif"
        } else if (8 <= weightClass && weightClass < 11) {
            familyName = "sans-serif-black"
        } else {
            familyName = "sans-serif"
        }

        var typeface: Typeface? = null
        // Every branch above assigns a non-empty name, so the candidate is always built; it is
        // kept only if it differs from both the default typeface for this weight and style and the
        // unnamed createTypeface result.
        if (familyName.length != 0) {
            val candidate = PlatformHelper.createTypeface(familyName, weight, style)
            if (candidate != Typeface.create(Typeface.DEFAULT, DispatchersHelper.toTypefaceStyle(weight, style))
                && candidate != PlatformHelper.createTypeface(null, weight, style)
            ) {
                typeface = candidate
            }
        }

        // When the named candidate was rejected, plain sans-serif with the same weight and style
        // is used instead.
        if (typeface == null) {
            typeface = PlatformHelper.createTypeface("sans-serif", weight, style)
        }

        return typeface
    }

    /**
     * The JSON block does not affect the result; the settings come entirely from the fixed values
     * in createBackoffPolicy.
     */
    public override fun parse(canBlock: TimeProvider, block: JSONObject): AppSettings {
        return PlatformHelper.createBackoffPolicy(canBlock)
    }

    public override fun createDefault(weight: FontFamilyValue, style: Int): Typeface? {
        return PlatformHelper.createTypeface(null, weight, style)
    }

    public override fun elapsedTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    @Throws(IOException::class)
    public override fun createAdapter(jobId: CodecConfiguration): CodecAdapter {
        // codec is declared outside the try so that both catch branches can release a codec that
        // was created but failed to configure or start, before rethrowing the original exception;
        // if createCodec itself throws, codec stays null and nothing is released.
        var codec: MediaCodec? = null

        try {
            codec = PlatformHelper.createCodec(jobId)
            ResultCheck.beginSection("configureCodec")
            // Flags 0 means CONFIGURE_FLAG_ENCODE is not set, so the codec is configured as a
            // decoder with the given format, surface and crypto.
            codec.configure(jobId.mediaFormat, jobId.surface, jobId.crypto, 0)
            ResultCheck.endSection()
            ResultCheck.beginSection("startCodec")
            codec.start()
            ResultCheck.endSection()
            // Ownership of the started codec passes to the wrapper; this method releases it only
            // on the failure paths below.
            return MediaCodecWrapper(codec)
        } catch (e: IOException) {
            if (codec != null) {
                codec.release()
            }

            throw e
        } catch (e: RuntimeException) {
            if (codec != null) {
                codec.release()
            }

            throw e
        }
    }

    public override fun isEnabled(): Boolean {
        return true
    }

    public override fun isReady(): Boolean {
        return true
    }

    public override fun finishTracks() {
    }

    /**
     * Each call returns a fresh DiscardingTrackWriter, whatever the id or track type.
     */
    public override fun openTrack(id: Int, trackType: Int): TrackWriter {
        return DiscardingTrackWriter()
    }

    public override fun reset() {
    }

    // Collapses repeated runs of frames, copying at most a bounded number of repetitions.
    public override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Maps each frame to the index where it was last seen; the gap from that index to the
        // current one is the period of a possible repeating run.
        val lastIndexByElement = HashMap<StackTraceElement?, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var trimmedSize = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexByElement[element]
            var lastIndex = index
            var matched = false
            if (previousIndex != null) {
                // The run of windowSize frames starting at previousIndex is compared with the
                // equally long run starting at index; the bound check keeps the second run inside
                // the array.
                val windowSize = index - previousIndex
                if (index + windowSize <= elements.size) {
                    var offset = 0
                    while (offset < windowSize && elements[previousIndex + offset] == elements[index + offset]) {
                        offset++
                    }
                    // A full match skips the whole window, but copies it only while repeatCount is
                    // below 10; e.g. [A,B] repeated 12 times (24 frames) keeps the first pair plus
                    // 9 copied repeats, which is 20 frames.
                    if (offset >= windowSize) {
                        matched = true
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, trimmed, trimmedSize, windowSize)
                            trimmedSize += windowSize
                            repeatCount++
                        }
                        lastIndex = index + windowSize - 1
                    }
                }
            }
            // Unmatched frames are copied one at a time and reset repeatCount to 1, so each later
            // run gets its own allowance of copies.
            if (!matched) {
                trimmed[trimmedSize] = elements[index]
                trimmedSize++
                repeatCount = 1
                lastIndex = index
            }
            lastIndexByElement[element] = index
            index = lastIndex + 1
        }

        val result = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(trimmed, 0, result, 0, trimmedSize)
        // When no frame was dropped, the input array itself is returned rather than the copy; e.g.
        // [A,B,A,B,A,B] has only 2 repeats, so all 6 frames survive.
        if (trimmedSize < elements.size) {
            return result
        }
        return elements
    }

    public override fun skipData(position: Long): Int {
        return 0
    }

    public override fun construct(): Any {
        val instance: Any
        // type 25 gives a TreeSet and 26 an ArrayList; every other type, including 12 from the
        // no-arg constructor and 28 from fromStyleResource, gives a TreeMap.
        when (this.type) {
            25 -> instance = TreeSet<Any>()
            26 -> instance = ArrayList<Any>()
            else -> instance = TreeMap<Any, Any>()
        }

        return instance
    }

    public override fun shutdown() {
    }

    public fun mapLevel(event: Int): Int {
        return if (event == 7) 6 else 3
    }

    /**
     * The bundle is never sent anywhere; at most a debug-level note under the FirebaseCrashlytics
     * tag records that the event was skipped.
     */
    public override fun logEvent(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        /**
         * Neither shared field is assigned in this class; both start as null.
         */
        @JvmField
        var fallbackInstance: PlatformHelper? = null

        @JvmField
        var sharedInstance: PlatformHelper? = null

        @JvmStatic
        public fun createBackoffPolicy(canBlock: TimeProvider): AppSettings {
            // All values are fixed: the first argument is the current time plus 3,600,000 ms (one
            // hour), followed by session limits, feature flags and three numeric settings.
            val sessionLimits = SessionLimits(8, 4)
            val featureFlags = FeatureFlags(true, false, false)
            return AppSettings(
                System.currentTimeMillis() + 3600000,
                sessionLimits,
                featureFlags,
                10.0,
                1.2,
                60
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun createCodec(jobId: CodecConfiguration): MediaCodec {
            // The trace section is labelled with the codec name; createByCodecName throws
            // IOException when no codec of that name can be created, and createAdapter rethrows
            // it.
            ResultCheck.beginSection("createCodec:" + jobId.codecInfo.name)
            val codecc = MediaCodec.createByCodecName(jobId.codecInfo.name)
            ResultCheck.endSection()
            return codecc
        }

        @JvmStatic
        public fun createTypeface(styleFlags: String?, weight: FontFamilyValue, style: Int): Typeface? {
            // The shared Typeface.DEFAULT is returned only in the plain case: style equal to 0,
            // NORMAL weight, and a null or empty name. Otherwise a non-empty name goes through
            // Typeface.create and a missing one through defaultFromStyle, both using the style
            // derived from weight and style.
            return if (FontSupport.equalStyles(style, 0) && (weight == FontFamilyValue.NORMAL) && ((styleFlags == null) || (styleFlags.length == 0))) {
                Typeface.DEFAULT
            } else {
                val typefaceStyle: Int = DispatchersHelper.toTypefaceStyle(weight, style)
                if (styleFlags != null && styleFlags.length != 0) Typeface.create(styleFlags, typefaceStyle) else Typeface.defaultFromStyle(typefaceStyle)
            }
        }

        @JvmStatic
        public fun fromStyleResource(context: Context, styleResId: Int): PlatformHelper {
            Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            // The attributes are read by index: 0 to 3 supply the inset values, 4, 7 and 9 colour
            // state lists, 8 a pixel size, and 5 and 6 the shape resource ids.
            val style = context.obtainStyledAttributes(styleResId, StyleableAttrs.CalendarItemStyle)
            val insetLeft = style.getDimensionPixelOffset(0, 0)
            val insetRight = style.getDimensionPixelOffset(2, 0)
            val insetTop = style.getDimensionPixelOffset(1, 0)
            val insetBottom = style.getDimensionPixelOffset(3, 0)
            val insets = Rect(insetLeft, insetRight, insetTop, insetBottom)
            StyledResources.getColorStateList(context, style, 4)
            StyledResources.getColorStateList(context, style, 9)
            StyledResources.getColorStateList(context, style, 7)
            style.getDimensionPixelSize(8, 0)
            ShapeModel.builder(context, style.getResourceId(5, 0), style.getResourceId(6, 0), FixedCornerSize(0)).build()
            style.recycle()
            // The returned object is a plain PlatformHelper of type 28, so construct() on it
            // yields a TreeMap.
            val itemStyle = PlatformHelper(28)
            Checks.checkNonNegative(insets.left)
            Checks.checkNonNegative(insets.top)
            Checks.checkNonNegative(insets.right)
            Checks.checkNonNegative(insets.bottom)
            return itemStyle
        }

        @JvmStatic
        public fun getAppLocale(context: Context): Language {
            // The app's own locale list is preferred and the system list is the fallback: on API
            // 33 and above both come from LocaleManager, below that from the stored app locales
            // and the system Resources configuration.
            val sdkInt = Build.VERSION.SDK_INT
            var locale: Locale? = null
            if (sdkInt >= 33) {
                // The !! asserts that the LocaleManager service exists; an empty app list leaves
                // locale null, so the system list decides.
                val applicationLocales = context.getSystemService(LocaleManager::class.java)!!.applicationLocales
                if (!applicationLocales.isEmpty) {
                    locale = applicationLocales.get(0)
                }
            } else {
                val appLocales: LocaleListHolder
                if (sdkInt >= 33) {
                    val localeManager = ConversionChecks.getLocaleManager()
                    if (localeManager != null) {
                        val list = LocaleManagerCalls.getApplicationLocales(localeManager)
                        appLocales = LocaleListHolder(PlatformLocaleList(list))
                    } else {
                        appLocales = LocaleListHolder.EMPTY
                    }
                } else {
                    appLocales = ConversionChecks.storedLocales ?: LocaleListHolder.EMPTY
                }

                if (!appLocales.impl.localeList.isEmpty) {
                    // The !! relies on the list being non-empty, which the isEmpty check just
                    // above guarantees.
                    locale = appLocales.get(0)!!
                }
            }

            if (locale == null) {
                if (sdkInt >= 33) {
                    locale = context.getSystemService(LocaleManager::class.java)!!.systemLocales.get(0)!!
                } else {
                    var systemLocales = LocaleListHolder.EMPTY
                    if (sdkInt >= 33) {
                        val systemService = context.getSystemService("locale")
                        if (systemService != null) {
                            val list = LocaleServiceCalls.getSystemLocales(systemService)
                            systemLocales = LocaleListHolder(PlatformLocaleList(list))
                        }
                    } else {
                        systemLocales = ConfigurationLocales.getLocales(Resources.getSystem().configuration)
                    }

                    locale = systemLocales.get(0)!!
                }
            }

            // Only the language subtag is compared, so the region is ignored and "en-GB" gives
            // ENGLISH. Indonesian is matched as "in" because java.util.Locale reports that legacy
            // code. Uzbek and Karakalpak also check the script, with Latin as the default:
            // "uz-Cyrl" gives UZBEK_CYRL while plain "uz" gives UZBEK_LATN. Any unlisted language
            // falls back to ENGLISH.
            return when {
                locale.language == "ru" -> Language.RUSSIAN
                locale.language == "en" -> Language.ENGLISH
                locale.language == "kk" -> Language.KAZAKH
                locale.language == "ar" -> Language.ARAB
                locale.language == "ur" -> Language.URDU
                locale.language == "in" -> Language.INDONESIAN
                locale.language == "tr" -> Language.TURKISH
                locale.language == "uz" && locale.script == "Cyrl" -> Language.UZBEK_CYRL
                locale.language == "uz" && locale.script == "Latn" -> Language.UZBEK_LATN
                locale.language == "uz" -> Language.UZBEK_LATN
                locale.language == "kaa" && locale.script == "Cyrl" -> Language.KARAKALPAK_CYRL
                locale.language == "kaa" && locale.script == "Latn" -> Language.KARAKALPAK_LATN
                locale.language == "kaa" -> Language.KARAKALPAK_LATN
                locale.language == "az" -> Language.AZERBAIJANI
                locale.language == "zh" -> Language.CHINESE_SIMPLIFIED
                locale.language == "ku" -> Language.KURDISH
                locale.language == "tg" -> Language.TAJIK
                locale.language == "uk" -> Language.UKRAINIAN
                locale.language == "vi" -> Language.VIETNAMESE
                locale.language == "av" -> Language.AVARIC
                locale.language == "lez" -> Language.LEZGIAN
                locale.language == "tt" -> Language.TATAR
                locale.language == "nl" -> Language.DUTCH
                locale.language == "ky" -> Language.KYRGYZ
                locale.language == "nog" -> Language.NOGAI
                locale.language == "ce" -> Language.CHECHEN
                locale.language == "ja" -> Language.JAPANESE
                locale.language == "ba" -> Language.BASHKIR
                else -> Language.ENGLISH
            }
        }

        @JvmStatic
        public fun toLocale(language: Language): Locale {
            // The script is set only when the Language defines one; Locale.Builder throws
            // IllformedLocaleException if the code or the script is not well-formed.
            val builder = Locale.Builder()
            builder.setLanguage(language.code)
            val script = language.script
            if (script != null) {
                builder.setScript(script)
            }

            return builder.build()
        }
    }
}
