/*
 * Runs one of many small jobs chosen by a task number, each on the single argument held by the
 * instance. Most branches cast the argument and hand it to one function or call. Three branches do
 * more work: one inflates and parses a bundled timezone asset, one decodes a still image with
 * BitmapFactory in two passes (bounds first, then pixels), and the default branch decodes a GIF
 * into a MovieDrawable. The instance keeps no state between calls beyond its two constructor
 * fields, so each invoke repeats its work.
 */
package app.image.decode

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.activity.ComponentActivity
import androidx.exifinterface.media.ExifInterface
import calendar.CalendarAction
import calendar.presentation.CalendarStateSuccess
import calendar.presentation.PagerActionHandler
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.ExifOrientationPolicy
import coil.decode.GifDecoder
import coil.decode.ResourceMetadata
import coil.drawable.MovieDrawable
import coil.size.Scale
import screen.size.Size
import events.FinishScreenEvent
import islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeScreen
import islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeState
import islam.galrivio.presentation.navigation.MainScreenContent
import islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionViewModel
import islam.galrivio.presentation.screen.donationsubscription.retryCancellation
import islam.galrivio.presentation.screen.main.MainViewModel
import islam.galrivio.presentation.screen.main.onScreenAction
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.sendBackPressed
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.dismissActionHandler
import islam.galrivio.presentation.screen.onboarding.notifications.NotificationsViewModel
import islam.galrivio.presentation.screen.onboarding.notifications.createNewsEffect
import islam.galrivio.presentation.screen.widgets.stories.dispatchStoryActionLambda
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesViewModel
import islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetViewModel
import islam.galrivio.specialdayswidget.presentation.dispatchDefaultAction
import kotlinx.coroutines.runBlocking
import okio.buffer
import org.json.JSONObject
import parsing.TimezoneJsonParser
import preferences.PreferencesHolder
import providers.ValueSource
import rating.RatingAction
import app.review2.ReviewHandler
import reviewdata.ReviewRepository
import ru.galrivio.location.internal.data.storage.PlacemarkStorage
import ru.galrivio.prayertimes.internal.domain.usecase.GetRemoteNotificationSoundsUseCaseImpl
import timezone.TimezoneLoader
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

/**
 * The runtime type of arg must match the cast in the branch that taskId selects, or invoke fails
 * at that cast.
 */
class TaskFunction(
    @JvmField
    val taskId: Int,
    @JvmField
    val arg: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (taskId) {
            // runBlocking holds the calling thread until the preferences deferred completes, and
            // the result is cast to SharedPreferences. Each call returns a fresh Editor from
            // edit(), so a caller on the main thread waits for preference loading to finish.
            0 -> return (runBlocking(EmptyCoroutineContext, EditorSuspendLambda(this.arg as PreferencesHolder)) as SharedPreferences).edit()
            1 -> {
                val timezoneLoader = this.arg as TimezoneLoader
                val timeZonesObject = runCatching {
                    // InflaterInputStream with a default Inflater expects zlib-wrapped data, so
                    // the asset must carry a zlib header, not raw deflate or gzip.
                    val json = timezoneLoader.context.assets.open("timezones.zlib").use { inputStream ->
                        val inflaterInputStream = InflaterInputStream(inputStream, Inflater())
                        // The whole inflated text is read into memory before parsing, and a
                        // malformed document throws inside runCatching rather than escaping.
                        JSONObject(
                            inflaterInputStream.bufferedReader(Charsets.UTF_8).use {
                                it.readText()
                            }
                        )
                    }
                    TimezoneJsonParser(json).timezones
                }
                // An unreadable bundle yields an empty list instead of failing.
                timeZonesObject.exceptionOrNull()?.let {
                    // The failure is only printed, so a caller gets the same empty result whether
                    // the asset is missing, corrupt or simply empty.
                    it.printStackTrace()
                    return ArrayList<Any?>()
                }
                // Failure has already returned above, so this is the parser's timezones value.
                return timeZonesObject.getOrNull()
            }

            // Returns the number of dates in the success state, boxed as an Int.
            2 -> return (this.arg as CalendarStateSuccess).dates.size
            3 -> {
                (this.arg as FinishScreenEvent).invoke(CalendarAction.Publish)
                return Unit
            }

            4 -> return (this.arg as ValueSource).current()
            // Branches 5 and 6 run the same handler call and both return Unit.
            5 -> {
                (this.arg as PagerActionHandler).invoke()
                return Unit
            }

            6 -> {
                (this.arg as PagerActionHandler).invoke()
                return Unit
            }

            // Builds a new repository on every call from the handler's context, so repeated calls
            // do not share one instance.
            7 -> return ReviewRepository((this.arg as ReviewHandler).context)
            8 -> {
                (this.arg as FinishScreenEvent).invoke(RatingAction.Publish)
                return Unit
            }

            9 -> {
                (this.arg as ComponentActivity).reportFullyDrawn()
                return null
            }

            // Branches 10 through 20 each cast arg and return whatever the named function returns.
            10 -> return LocationTypeScreen.Defaults.create(this.arg as LocationTypeState)
            11 -> return MainScreenContent.Actions.finishActivity(this.arg as Activity)
            12 -> return retryCancellation(this.arg as DonationSubscriptionViewModel)
            13 -> return onScreenAction(this.arg as MainViewModel)
            14 -> return sendBackPressed(this.arg as FinishScreenEvent)
            15 -> return dismissActionHandler(this.arg as FinishScreenEvent)
            16 -> return createNewsEffect(this.arg as NotificationsViewModel)
            17 -> return dispatchStoryActionLambda(this.arg as StoriesViewModel)
            18 -> return dispatchDefaultAction(this.arg as SpecialDayWidgetViewModel)
            19 -> return PlacemarkStorage.openEditor(this.arg as PlacemarkStorage)
            20 -> return GetRemoteNotificationSoundsUseCaseImpl.createPrayerTimesService(this.arg as GetRemoteNotificationSoundsUseCaseImpl)
            21 -> return (this.arg as t4.m_2).R.value as D4.i
            22 -> {
                // One Options object serves both decode passes: the bounds pass fills outWidth,
                // outHeight, outMimeType and outConfig, which the later steps read before the
                // pixel pass.
                val options = BitmapFactory.Options()
                val request = this.arg as BitmapFactoryDecoder
                val source = request.source
                // Keeps the exception thrown while reading, BitmapFactory itself only returns null.
                val safeSource = Cc.v_2(source.source())
                // Buffering lets peek() read ahead without consuming, so the bounds pass and the
                // EXIF read both leave the stream at its first byte for the full decode.
                val bufferedSource = safeSource.buffer()
                // First pass only reads the bounds and the MIME type.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                (safeSource.c as Exception?)?.let { throw it }
                // Must be reset before the pixel pass, or the second decode would again return
                // only bounds and a null bitmap.
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val readExif = when (request.exifOrientationPolicy) {
                    ExifOrientationPolicy.IGNORE -> false
                    // With RESPECT_PERFORMANCE, EXIF is parsed only for MIME types in u4.n_2.a; a
                    // null MIME type from the bounds pass skips it.
                    ExifOrientationPolicy.RESPECT_PERFORMANCE -> outMimeType != null && outMimeType in u4.n_2.a
                    ExifOrientationPolicy.RESPECT_ALL -> true
                }
                val exifOrientation = if (readExif) {
                    val exifInterface = ExifInterface(u4.k_2(bufferedSource.peek().inputStream()))
                    val flipOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; the others are pure
                    // rotations or normal.
                    val isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                    val rotationOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    // For example orientation 6 gives 90 degrees with no flip, while 7 gives 90
                    // degrees plus a flip; 4 becomes a flip plus 180, which equals a vertical
                    // mirror.
                    val degrees = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    u4.j(degrees, isFlipped)
                } else {
                    u4.j.c
                }
                (safeSource.c as Exception?)?.let { throw it }
                // The decoded bitmap is immutable, so a transformation draws into a new bitmap
                // instead of editing it.
                options.inMutable = false
                val parameters = request.options
                parameters.colorSpace?.let { colorSpace ->
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = parameters.premultipliedAlpha
                val rotationDegrees = exifOrientation.b
                val flipping = exifOrientation.a
                var bitmapConfig: Bitmap.Config? = parameters.config
                // Transformed bitmaps have to be drawn on a software bitmap.
                if ((flipping || rotationDegrees > 0) && (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE)) {
                    bitmapConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 drops alpha and uses two bytes per pixel instead of four; it is only
                // chosen for JPEG, which has no alpha channel.
                if (parameters.allowRgb565 && bitmapConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    bitmapConfig = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // A source that reports RGBA_F16 keeps that wide-gamut format unless a HARDWARE
                // bitmap was requested.
                options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    bitmapConfig
                }
                val sourceType = source.metadata
                val context = parameters.context
                val size = parameters.size
                val isAssetSource = sourceType is ResourceMetadata
                val sameSize = size == Size.ORIGINAL
                // Density-based scaling is used only for a resource source decoded at its original
                // size; every other case computes sampling and scale from the requested size.
                if (!isAssetSource || !sameSize) {
                    val sizeWidth = options.outWidth
                    val sizeHeight = options.outHeight
                    // If the bounds pass could not report dimensions, the else branch decodes at
                    // full size with no scaling.
                    if (sizeWidth > 0 && sizeHeight > 0) {
                        // For 90 or 270 degrees width and height swap, so the ratios are measured
                        // in the orientation the image is shown in; 4000x3000 rotated 90 becomes
                        // 3000x4000.
                        val outWidth = if (rotationDegrees != 90 && rotationDegrees != 270) sizeWidth else sizeHeight
                        val outHeight = if (rotationDegrees != 90 && rotationDegrees != 270) sizeHeight else sizeWidth
                        val dstWidth = if (size == Size.ORIGINAL) outWidth else H4.e_2.d(size.width, parameters.scale)
                        val dstHeight = if (size == Size.ORIGINAL) outHeight else H4.e_2.d(size.height, parameters.scale)
                        // Integer division then highestOneBit yields a power of two: 4000/1000 is
                        // 4, staying 4, and 3000/1000 is 3, becoming 2. A target larger than the
                        // source gives 0, which the maxOf below lifts to 1.
                        val widthRatio = Integer.highestOneBit(outWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(outHeight / dstHeight)
                        // FILL takes the smaller ratio so the sampled image still covers both
                        // target sides; FIT takes the larger so it fits within them.
                        val sampleSize = when (parameters.scale) {
                            Scale.FILL -> minOf(widthRatio, heightRatio)
                            Scale.FIT -> maxOf(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        options.inSampleSize = maxOf(1, sampleSize)

                        // Measures the scale still needed after sampling: a 4000 wide source
                        // sampled by 2 is 2000 wide, so a 1000 target gives 0.5.
                        val widthFactor = dstWidth / (outWidth.toDouble() / options.inSampleSize.toDouble())
                        val heightFactor = dstHeight / (outHeight.toDouble() / options.inSampleSize.toDouble())
                        val scale = when (parameters.scale) {
                            Scale.FILL -> maxOf(widthFactor, heightFactor)
                            Scale.FIT -> minOf(widthFactor, heightFactor)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With allowInexactSize an upscale is dropped and the image is left at its
                        // sampled size.
                        val adjustedScale = if (parameters.allowInexactSize && scale > 1.0) 1.0 else scale
                        val scaleDownOnly = adjustedScale == 1.0
                        options.inScaled = !scaleDownOnly

                        // The remaining scale is applied by BitmapFactory through the density ratio.
                        if (!scaleDownOnly) {
                            if (adjustedScale > 1.0) {
                                // BitmapFactory scales by inTargetDensity divided by inDensity;
                                // using Int.MAX_VALUE as one side keeps the ratio precise. A scale
                                // of 2.0 gives about 1073741824 over Int.MAX_VALUE, and 0.5 gives
                                // Int.MAX_VALUE over about 1073741824.
                                options.inDensity = (Int.MAX_VALUE / adjustedScale).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * adjustedScale).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = true
                    // The resource's own density against the display's scales the bitmap as
                    // resources normally are; 160 against 480 draws it three times larger.
                    options.inDensity = (sourceType as ResourceMetadata).density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                }
                // use closes the buffered source once the pixel pass returns, even if decodeStream
                // throws.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                (safeSource.c as Exception?)?.let { throw it }
                // A null bitmap with no recorded read exception means the bytes were not a
                // decodable image, and error throws IllegalStateException with this message.
                var decodedBitmap: Bitmap = decoded
                    ?: error("""BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.""".trimIndent())
                // The artificial Int.MAX_VALUE based densities would otherwise remain on the
                // bitmap, so the display density replaces them.
                decodedBitmap.density = context.resources.displayMetrics.densityDpi
                if (flipping || rotationDegrees > 0) {
                    val centerX = decodedBitmap.width / 2.0f
                    val centerY = decodedBitmap.height / 2.0f
                    // Flip and rotation both pivot on the centre, which can push content off the
                    // canvas; mapRect finds the new bounds and the translation moves them back to
                    // the origin. A 100x50 bitmap rotated 90 maps to left 25, top -25, so it
                    // shifts by -25 and 25.
                    val matrix = Matrix().apply {
                        if (flipping) postScale(-1.0f, 1.0f, centerX, centerY)
                        if (rotationDegrees > 0) postRotate(rotationDegrees.toFloat(), centerX, centerY)
                        val rectF = RectF(0.0f, 0.0f, decodedBitmap.width.toFloat(), decodedBitmap.height.toFloat())
                        mapRect(rectF)
                        if (rectF.left != 0.0f || rectF.top != 0.0f) {
                            postTranslate(-rectF.left, -rectF.top)
                        }
                    }
                    // A quarter turn swaps the output width and height.
                    val newBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        // Bitmap.config can be null, in which case ARGB_8888 is used for the new
                        // bitmap.
                        Bitmap.createBitmap(decodedBitmap.height, decodedBitmap.width, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(decodedBitmap.width, decodedBitmap.height, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    val canvas = Canvas(newBitmap)
                    canvas.drawBitmap(decodedBitmap, matrix, u4.m_2.a)
                    // Recycling frees the original pixels right away; only the transformed bitmap
                    // is returned.
                    decodedBitmap.recycle()
                    decodedBitmap = newBitmap
                }
                // The flag is true when the result was sampled down or density-scaled, so it may
                // differ from the source's full size.
                return DecodeResult(BitmapDrawable(context.resources, decodedBitmap), options.inSampleSize > 1 || options.inScaled)

            }

            else -> { // 23
                // Handles every taskId not matched above, not only 23, and expects a GifDecoder.
                val mSource = this.arg as GifDecoder
                val bufferedSource = u4.p_2(mSource.source.source()).buffer()
                // Movie.decodeStream reads the whole stream and returns null when it cannot parse
                // it; use closes the source in both cases.
                val movie: Movie? = bufferedSource.use {
                    Movie.decodeStream(it.inputStream())
                }
                // A movie with zero width or height counts as a failure, just like a null one.
                if (movie != null && movie.width() > 0 && movie.height() > 0) {
                    val parameters = mSource.options
                    val movieDrawable =
                        MovieDrawable(
                            movie,
                            if (movie.isOpaque && parameters.allowRgb565) {
                                Bitmap.Config.RGB_565
                            } else if (parameters.config == Bitmap.Config.HARDWARE) {
                                Bitmap.Config.ARGB_8888
                            } else {
                                parameters.config
                            },
                            parameters.scale
                        )
                    val requestParameters = parameters.parameters
                    // Decoding goes on only when none of the four coil# keys are present in the
                    // request parameters.
                    if (requestParameters.entry("coil#repeat_count") != null) {
                        throw ClassCastException()
                    }
                    // A repeat count of -1 makes MovieDrawable loop the animation without end.
                    val repeatCount = -1
                    movieDrawable.setRepeatCount(repeatCount)
                    if (requestParameters.entry("coil#animation_start_callback") != null) {
                        throw ClassCastException()
                    }
                    if (requestParameters.entry("coil#animation_end_callback") != null) {
                        throw ClassCastException()
                    }
                    if (requestParameters.entry("coil#animated_transformation") != null) {
                        throw ClassCastException()
                    }
                    // No animated transformation is applied to the frames.
                    movieDrawable.setAnimatedTransformation(null)
                    // false marks the result as not sampled, since the movie is shown at its
                    // decoded size.
                    return DecodeResult(movieDrawable, false)
                } else {
                    // Reached for a null movie or one without positive dimensions.
                    throw IllegalStateException("Failed to decode GIF.")
                }
            }

        }
    }
}
