/*
 * Collects standalone helpers for an app widget and its screens: theme attribute lookup, Compose
 * button colors and card wrappers, bit and integer arithmetic, packed Long encodings, array and
 * list index checks, and a translator from a widget element tree to RemoteViews. The widget path
 * starts at buildRemoteViews, which builds a root RemoteViewsContext and one root view per
 * top-level element, then hands each element to translateElement, which recurses through boxes,
 * size boxes and nested RemoteViews children. The contexts passed down carry a shared view id
 * counter and background flag, and each sized root gets fresh ones. packTextRange and
 * coerceTextRange share one layout, with start in the high 32 bits and end in the low 32. The
 * composable helpers read ThemeColors.current or other composition values, so they only work
 * inside a composition.
 */
package app.widget.util

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.Log
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.RemoteViews
import androidx.annotation.AttrRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import clock.ClockTimeFormatter
import clock.TimeFormatter
import common.BackPressHandler
import common.applyModifiers
import components.CardSurface
import dimension.Dimension
import elements.BoxElement
import elements.ContentScale
import elements.HeightModifier
import elements.WidthModifier
import formatting.formatter12Hour
import formatting.formatter24Hour
import glance.DescriptionModifier
import glance.Element
import glance.ImageElement
import glance.LocalWidgetValue
import glance.findModifier
import handlers.ChainedHandler
import handlers.ExtraHandler
import handlers.PlainHandler
import layouts.ContainerMeasurePolicy
import remote.AlignmentModifier
import remote.ContainerKey
import remote.LayoutSettings
import remote.RemoteViewsApi28
import remote.RemoteViewsApi31
import remote.RemoteViewsContext
import remote.RemoteViewsElement
import remote.ResponsiveSizing
import remote.RootElement
import remote.SingleSizing
import remote.SizeBoxElement
import remote.SizedRemoteViewsApi31
import remote.ViewInfo
import remote.ViewType
import remote.containerChildren
import remote.containerLayouts
import remote.createRootRemoteViews
import remote.findLayoutOverride
import remote.insertContainer
import remote.insertElementView
import state.WidgetValue
import storage.FileStore
import storage.StoragePath
import support.BackCallback
import support.Renderer
import text.TextElement
import theme.CardShape
import app.ui.theme.ThemeColors
import web.ChromeClient
import web.UrlContent
import web.WebClient
import web.WebNavigator
import web.WebState
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.StringWriter
import java.math.RoundingMode
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

const val VERSION_CODE = 0x10301

/**
 * Returns the fixed-size, read-only list from java.util.Collections that holds just this element;
 * a null element is allowed when T is nullable.
 */
fun <T> singletonListOf(element: T): List<T> =
    java.util.Collections.singletonList(element)

/**
 * With neverEqualPolicy, writing Unit again still counts as a change, so every write invalidates
 * the readers of this state even though the value never differs.
 */
fun newComposeStateHolder(): MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())

/**
 * Pairs with newComposeStateHolder: the assignment looks like a no-op, but under neverEqualPolicy
 * it still notifies every reader of the holder.
 */
fun clearState(holding: androidx.compose.runtime.MutableState<Unit>) {
    holding.value = Unit
}

/**
 * Builds on resolveThemeAttribute and turns a missing attribute into an IllegalArgumentException
 * naming the caller and the attribute's resource name; caller may be null, and the message then
 * shows "null".
 */
fun requireThemeAttribute(
    context: Context, @AttrRes attribute: Int, caller: String?
): TypedValue =
    resolveThemeAttribute(context, attribute)
        ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme." +
                        " You can either set the attribute in your theme or update your theme to inherit from" +
                        " Theme.MaterialComponents (or a descendant)."
                , caller, context.resources.getResourceName(attribute)
            )
        )

fun resolveThemeAttribute(
    context: Context, @AttrRes themeAttributeResId: Int
): TypedValue? {
    val tv = TypedValue()
    // Passing true resolves references, so an attribute that points at another resource yields the
    // final value; a false result means the theme has no value for it.
    val resolved = context.theme.resolveAttribute(themeAttributeResId, tv, true)
    return if (resolved) tv else null
}

fun resolveBooleanAttribute(
    context: Context, defaultVal: Boolean, @AttrRes attribute: Int
): Boolean {
    val themeAttribute = resolveThemeAttribute(context, attribute)
    // Only a boolean-typed value counts, so an attribute set to an integer, color or reference of
    // another type falls back to defaultVal, as does a missing attribute.
    return if (themeAttribute != null && themeAttribute.type == TypedValue.TYPE_INT_BOOLEAN) {
        return themeAttribute.data != 0
    } else defaultVal
}
/**
 * Enabled buttons use the theme primary with white content; disabled ones keep the same hue at 40%
 * alpha, so the state is shown through transparency alone.
 */
@Composable
fun primaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = ThemeColors.current.primary,
    contentColor = Color.White,
    disabledContainerColor = ThemeColors.current.primary.copy(alpha = 0.4f),
    disabledContentColor = Color.White,
)

/**
 * Mirrors primaryButtonColors with the roles swapped: no fill, primary-colored content, and 40%
 * alpha content when disabled.
 */
@Composable
fun outlinedButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = Color.Transparent,
    contentColor = ThemeColors.current.primary,
    disabledContainerColor = Color.Transparent,
    disabledContentColor = ThemeColors.current.primary.copy(alpha = 0.4f),
)

/**
 * Returns the five bits that start at bit indexFrom; for example source 0b1101100 with indexFrom 2
 * shifts to 0b11011 and masks to 27.
 */
fun extractBits(
    source: Int,
    indexFrom: Int,
): Int {
    return (source shr indexFrom) and 0b11111
}

/**
 * Returns `true` if the device reports one of the Samsung Experience system features.
 */
fun isSamsungExperienceDevice(context: Context): Boolean =
    context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile") ||
            context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite")

/**
 * Reads the static SEM_PLATFORM_INT field of Build.VERSION through reflection and formats it as a
 * "major.minor" string, returning null when the field is missing or unreadable.
 */
val semPlatformVersion: String?
    get() {
        val versionClass = Build.VERSION::class.java
        // getDeclaredField throws NoSuchFieldException when the field is absent, and that gives
        // null.
        val semPlatformIntField = try {
            versionClass.getDeclaredField("SEM_PLATFORM_INT")
        } catch (e: ReflectiveOperationException) {
            return null
        }
        // The subtraction applies to the result of the whole try expression, so it only runs after
        // getInt succeeds; a value below 90_000 gives a negative result and null.
        val semPlatformInt = try {
            semPlatformIntField.getInt(null)
        } catch (e: ReflectiveOperationException) {
            return null
        } - 90_000
        // The major part is the result divided by 10_000 and the minor part is its hundreds
        // digits, so a result of 30_500 formats as "3.5" and the last two digits are dropped.
        return if (semPlatformInt >= 0) {
            "${semPlatformInt / 10_000}.${semPlatformInt % 10_000 / 100}"
        } else null
    }

/** Returns whether the code point belongs to one of the punctuation categories. */
fun isPunctuation(codePoint: Int) =
    when (Character.getType(codePoint)) {
        // The Character category constants are Bytes, so each needs toInt() to match the Int
        // returned by Character.getType.
        Character.CONNECTOR_PUNCTUATION.toInt(),
        Character.DASH_PUNCTUATION.toInt(),
        Character.START_PUNCTUATION.toInt(),
        Character.END_PUNCTUATION.toInt(),
        Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
        Character.FINAL_QUOTE_PUNCTUATION.toInt(),
        Character.OTHER_PUNCTUATION.toInt(),
            -> true
        else -> false
    }

/**
 * True only when all eight radius components, x and y of each corner, equal the top-left x
 * exactly; the comparison is exact float equality, so tiny rounding differences make it false.
 */
val RoundRect.isUniformCornerRadius: Boolean
    get() = topLeftCornerRadius.x == topLeftCornerRadius.y &&
            topLeftCornerRadius.x == topRightCornerRadius.x &&
            topLeftCornerRadius.x == topRightCornerRadius.y &&
            topLeftCornerRadius.x == bottomRightCornerRadius.x &&
            topLeftCornerRadius.x == bottomRightCornerRadius.y &&
            topLeftCornerRadius.x == bottomLeftCornerRadius.x &&
            topLeftCornerRadius.x == bottomLeftCornerRadius.y

/**
 * Copies the reader into a StringWriter in 8192-character chunks until read returns -1; the reader
 * is left open, and its position ends at end of stream.
 */
fun BufferedReader.readAllText(): String {
    val s = StringWriter()
    val cbuf = CharArray(8192)
    var n: Int
    // The also block stores the count in n before the comparison, so the write uses the number of
    // characters this read actually returned.
    while (this.read(cbuf).also { n = it } >= 0) s.write(cbuf, 0, n)
    return s.toString()
}


/**
 * Multiplies two Longs and clamps the result to Long.MAX_VALUE or Long.MIN_VALUE instead of
 * wrapping on overflow.
 */
fun saturatingMultiply(a: Long, b: Long): Long {
    // The sum of leading sign bits tells whether the product can overflow.
    val leadingZeros = a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
            b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()
    // A total above 65 leading sign bits means the product fits; for a = b = 1 each operand gives
    // 63 + 0, so 126 and the plain product is returned.
    if (leadingZeros > Long.SIZE_BITS + 1) {
        return a * b
    }
    // Long.MAX_VALUE for a positive result, Long.MIN_VALUE for a negative one.
    val limit = Long.MAX_VALUE + ((a xor b) ushr (Long.SIZE_BITS - 1))
    // Fewer than 64 sign bits means certain overflow; for a = b = 2^32 the total is 31 + 31 = 62,
    // so Long.MAX_VALUE is returned. A negative a times Long.MIN_VALUE also overflows, since its
    // positive result cannot be represented.
    if ((leadingZeros < Long.SIZE_BITS) or ((b == Long.MIN_VALUE) and (a < 0))) {
        return limit
    }
    val result = a * b
    // Totals of 64 or 65 sit at the edge, so the product is computed and checked by dividing back;
    // a mismatch means it wrapped.
    if (a != 0L && result / a != b) {
        return limit
    }
    return result
}

/**
 * Shifts a 16-byte block left by one bit as a single 128-bit big-endian value, and when the
 * dropped top bit of byte 0 was set, XORs 0x87 into the last byte.
 */
fun ByteArray.doubleBlock(): ByteArray {
    require(size == 16) { "value must be a block." }

    val result = ByteArray(16)

    for (i in 0 until 16) {
        // Shifts this byte left and masks to 8 bits so the sign extension of toInt() does not leak
        // into the stored value.
        val r = ((this[i].toInt() shl 1) and 0xfe).toByte()
        result[i] = r
        if (i < 15) {
            result[i] = (((this[i + 1].toInt() shr 7) and 1) or r.toInt()).toByte()
        }
    }
    // The signed byte 0 shifted right by 7 is -1 when its top bit is set and 0 otherwise, so the
    // mask yields either 0x87 or 0 to XOR into the last byte.
    result[15] = (((this[0].toInt() shr 7) and 0x87) xor result[15].toInt()).toByte()
    return result
}

/**
 * Writes one element into rv according to its type, using context for view ids and placement and
 * recursing into children; an unknown element type throws IllegalArgumentException.
 */
fun translateElement(
    rv: RemoteViews, context: RemoteViewsContext,
    element: Element
) {
    when (element) {
        is BoxElement -> {
            val childCount = element.children.size
            val allElements = element.children
            val containerType = ViewType.Box
            // Generated container layouts hold at most 10 children.
            if (childCount > 10) {
                Log.e(
                    "GlanceAppWidget",
                    "Truncated $containerType container from $childCount to 10 elements",
                    IllegalArgumentException("$containerType container cannot have more than 10 elements")
                )
            }
            val limitedCount = if (childCount > 10) 10 else childCount

            // A layout override on the modifier wins; otherwise the container layout is looked up
            // by type, child count capped at 10, and both alignment axes, and a missing
            // combination throws.
            val containerLayoutId = findLayoutOverride(containerType, element.modifier)
                ?: containerLayouts[
                    ContainerKey(
                        containerType,
                        limitedCount,
                        element.contentAlignment.horizontal,
                        element.contentAlignment.vertical
                    )
                ]?.layoutId
                ?: throw IllegalArgumentException(
                    "Cannot find container $containerType with $childCount children"
                )

            val generatedIds = containerChildren[containerType]
                ?: throw IllegalArgumentException(
                    "Cannot find generated children for $containerType"
                )

            val box = insertContainer(
                rv,
                context,
                containerLayoutId,
                element.modifier
            )

            val childGeneratedIds = ViewInfo(
                box.mainViewId,
                box.complexViewId,
                generatedIds,
            )
            // On API 33 and above the container's main view is cleared first, so children added by
            // this translation do not stack on views already held there.
            if (Build.VERSION.SDK_INT >= 33) {
                rv.removeAllViews(childGeneratedIds.mainViewId)
            }
            applyModifiers(
                context,
                rv,
                element.modifier,
                childGeneratedIds
            )

            // Every child, including any past the tenth, gets the box's content alignment appended
            // to its modifier, mutating the child before it is translated.
            allElements.forEach {
                it.modifier = it.modifier.then(AlignmentModifier(element.contentAlignment))
            }
            // Each child gets a context for its index slot within the container, so it fills the
            // matching generated child view.
            allElements.take(10).forEachIndexed { index, child ->
                translateElement(rv, context.forChild(childGeneratedIds, index), child)
            }
        }
        is TextElement -> {
            val textView = insertElementView(rv, context, ViewType.Text, element.modifier)
            rv.setInt(textView.mainViewId, "setMaxLines", element.maxLines)
            rv.setTextViewText(textView.mainViewId, element.text)
            applyModifiers(
                context,
                rv,
                element.modifier,
                textView
            )
        }
        is RemoteViewsElement -> {
            // Without children the element's RemoteViews is used as given; with children a host
            // object is filled instead.
            val content = if (element.children.isEmpty()) {
                element.remoteViews
            } else {
                // Children need a containerViewId to land in, and -1 marks it unset, so that case
                // throws IllegalStateException.
                val host = if (element.containerViewId == -1) {
                    throw IllegalStateException(
                        "To add children to an `AndroidRemoteViews`, its `containerViewId` must be set."
                    )
                } else if (Build.VERSION.SDK_INT >= 28) {
                    RemoteViewsApi28.copy(element.remoteViews)
                } else {
                    element.remoteViews.clone()
                }
                // The container view in the host is cleared before children are added, so only the
                // translated children end up in it.
                host.removeAllViews(element.containerViewId)
                element.children.forEachIndexed { index, child ->
                    val viewDef = createRootRemoteViews(context, child.modifier, index)
                    val childContext = context.forRoot(viewDef)
                    translateElement(viewDef.remoteViews, childContext, child)
                    // On API 31 and above the child is inserted at its index through
                    // RemoteViewsApi31; older versions append it, which keeps the same order
                    // because the loop runs in index order.
                    if (Build.VERSION.SDK_INT >= 31) {
                        RemoteViewsApi31.addChildView(host, element.containerViewId, viewDef.remoteViews, index)
                    } else {
                        host.addView(element.containerViewId, viewDef.remoteViews)
                    }
                }
                host
            }
            // The content is placed in a Frame view made for this element; the frame is cleared
            // first, so it holds just the single content view at position 0.
            val frame = insertElementView(rv, context, ViewType.Frame, element.modifier)
            applyModifiers(
                context,
                rv,
                element.modifier,
                frame
            )
            rv.removeAllViews(frame.mainViewId)
            if (Build.VERSION.SDK_INT >= 31) {
                RemoteViewsApi31.addChildView(rv, frame.mainViewId, content, 0)
            } else {
                rv.addView(frame.mainViewId, content)
            }
        }
        is ImageElement -> {
            // An image with a DescriptionModifier raises ClassCastException here, so only images
            // without one reach the decorative view types chosen below.
            if (element.modifier.findModifier<DescriptionModifier>() != null) {
                throw ClassCastException()
            }

            // Crop, Fit and FillBounds map to their decorative image types; any other scale logs a
            // warning and uses ImageFit.
            val elementType = when (element.contentScale) {
                ContentScale.Crop -> ViewType.ImageCropDecorative
                ContentScale.Fit -> ViewType.ImageFitDecorative
                ContentScale.FillBounds -> ViewType.ImageFillBoundsDecorative
                else -> {
                    Log.w("GlanceAppWidget", "Unsupported ContentScale user: ${element.contentScale}")
                    ViewType.ImageFit
                }
            }

            val imageView = insertElementView(rv, context, elementType, element.modifier)

            // Only images with a provider are supported, and that provider's resource id is what
            // the view shows.
            val provider = element.provider
                ?: throw IllegalArgumentException("An unsupported ImageProvider type was used.")
            rv.setImageViewResource(imageView.mainViewId, provider.resId)
            applyModifiers(
                context,
                rv,
                element.modifier,
                imageView
            )
            // Bounds adjustment is on only for Fit scaling with a width or height of
            // Dimension.Wrap; Crop or FillBounds, or fixed sizes on both axes, leave it off.
            rv.setBoolean(
                imageView.mainViewId,
                "setAdjustViewBounds",
                element.contentScale == ContentScale.Fit &&
                        (element.modifier.findModifier<WidthModifier>()?.width == Dimension.Wrap ||
                                element.modifier.findModifier<HeightModifier>()?.height == Dimension.Wrap)
            )
        }
        is SizeBoxElement -> {
            // Size boxes are expected to hold at most one child; an empty box writes nothing and a
            // single child is translated into the same rv and context.
            if (element.children.size > 1) {
                throw IllegalArgumentException(
                    "Size boxes can only have at most one child ${element.children.size}. " +
                            "The normalization of the composition tree failed."
                )
            }
            element.children.firstOrNull()?.let {
                translateElement(rv, context, it)
            }
        }
        else -> {
            throw IllegalArgumentException("Unknown element type ${element::class.java.canonicalName}")
        }
    }
}


/**
 * Creates the root RemoteViewsContext and returns either one RemoteViews for a plain root or a
 * size-dependent result when every root child is a SizeBoxElement.
 */
fun buildRemoteViews(
    context: Context,
    layoutId: Int,
    node0: RootElement,
    appWidgetId: LayoutSettings,
    minimumLauncherWidth: Int,
    receiver: ComponentName
): RemoteViews {

    // The root context starts with a view id counter of 1, an unset background flag, an
    // unspecified layout size and the RTL flag taken from the current configuration.
    val rootContext = RemoteViewsContext(
        context,
        layoutId,
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL,
        appWidgetId,
        -1,
        false,
        AtomicInteger(1),
        ViewInfo(),
        AtomicBoolean(false),
        DpSize.Unspecified,
        -1,
        false,
        null,
        receiver
    )

    val children = node0.children
    // When any root child is not a size box, the root must have exactly one child, or single()
    // throws; that child is translated into a fresh root view.
    if (!children.all { it is SizeBoxElement }) {
        val element = children.single()
        val rootView = createRootRemoteViews(rootContext, element.modifier, minimumLauncherWidth)
        val viewDef = rootView.remoteViews
        translateElement(viewDef, rootContext.forRoot(rootView), element)
        return viewDef
    }

    // The size mode is read from the first size box alone, and it decides how the per-size views
    // are combined below. An empty child list passes the all check and reaches first() here.
    val sizeMode = (children.first() as SizeBoxElement).sizeMode

    // widget sizes with their views
    val sizedViews = children.map {
        val widget = it as SizeBoxElement
        val size = widget.size
        val rootView = createRootRemoteViews(rootContext, widget.modifier, minimumLauncherWidth)
        // Each size gets its own root view and a context with its own id counter, background flag
        // and layout size, so ids and background state from one size do not affect another.
        val sizedContext = rootContext.forChild(rootView.viewInfo, 0).copy(
            viewIdCounter = AtomicInteger(1),
            backgroundSet = AtomicBoolean(false),
            layoutSize = size,
        )
        translateElement(rootView.remoteViews, sizedContext, widget)
        // The key is the size in dp values, for example 120.dp by 80.dp becomes SizeF(120f, 80f).
        SizeF(size.width.value, size.height.value) to rootView.remoteViews
    }

    return when (sizeMode) {
        is SingleSizing -> {
            // Single sizing expects exactly one size box; single() throws on any other count.
            sizedViews.single().second
        }

        ResponsiveSizing -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android S and above the size-to-view map goes to
                // SizedRemoteViewsApi31.create; toMap keeps the last view for any duplicate size.
                SizedRemoteViewsApi31.create(sizedViews.toMap())
            } else {
                if (sizedViews.size != 1 && sizedViews.size != 2) {
                    throw IllegalArgumentException("unsupported views size")
                }
                val remoteViews = sizedViews.map { it.second }
                when (remoteViews.size) {
                    1 -> remoteViews[0]
                    // Below S only one or two sizes fit; two views use the platform
                    // landscape-and-portrait constructor, with the first size as landscape and the
                    // second as portrait.
                    2 -> RemoteViews(remoteViews[0], remoteViews[1])
                    else -> throw IllegalArgumentException("There must be between 1 and 2 views.")
                }
            }
        }
    }
}

/**
 * Builds a lazy iterator whose block only runs up to its next yield each time a value is
 * requested.
 */
fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

/**
 * Unpacks three byte fields, strategy in bits 0 to 7, strictness in 8 to 15 and word break in 16
 * to 23, and names each; for example 0x010203 gives Balanced, Loose and None, and an unknown code
 * prints as "Invalid".
 */
fun lineBreakToString(value: Int): String {
    val strategy = value and 0xff
    val strictness = value shr 8 and 0xff
    val wordBreak = value shr 16 and 0xff
    return "LineBreak(strategy=" + when (strategy) {
        1 -> "Strategy.Simple"
        2 -> "Strategy.HighQuality"
        3 -> "Strategy.Balanced"
        0 -> "Strategy.Unspecified"
        else -> "Invalid"
    } + ", strictness=" + when (strictness) {
        1 -> "Strictness.None"
        2 -> "Strictness.Loose"
        3 -> "Strictness.Normal"
        4 -> "Strictness.Strict"
        0 -> "Strictness.Unspecified"
        else -> "Invalid"
    } + ", wordBreak=" + when (wordBreak) {
        1 -> "WordBreak.None"
        2 -> "WordBreak.Phrase"
        0 -> "WordBreak.Unspecified"
        else -> "Invalid"
    } + ")"
}

/**
 * Returns a new UrlContent with the given url and the receiver's additionalHttpHeaders.
 */
fun UrlContent.withUrl(url: String): UrlContent = when (this) {
    is UrlContent -> UrlContent(url, additionalHttpHeaders)
    else -> UrlContent(url, emptyMap())
}

/**
 * The content color is derived from the container color with contentColorFor, so text on the card
 * follows the chosen surface.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape,
    color: Color = MaterialTheme.colorScheme.surface,
    elevation: Dp,
    content: @Composable () -> Unit,
) {
    CardSurface(modifier, shape, color, contentColorFor(color), elevation, content)
}

/**
 * Packs the raw bits of first into the high 32 bits and second into the low 32; the mask stops a
 * negative Int from second sign-extending over the high half.
 */
fun packFloats(first: Float, second: Float): Long {
    val firstBits = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
}

@Composable
fun ProvideWidgetValue(value: WidgetValue, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalWidgetValue provides value, content = content)
}

@Composable
fun ContainerLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = ContainerMeasurePolicy)
}

/**
 * Same layout as packFloats, start high and end low; negative values are rejected by the require
 * calls, and start above end is allowed.
 */
fun packTextRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/**
 * Hosts a WebView inside Compose and wires it to the given state, navigator and clients.
 */
@Composable
fun WebContentView(
    state: WebState,
    modifier: Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebNavigator,
    onCreated: (WebView) -> Unit,
    client: WebClient = remember { WebClient() },
    chromeClient: ChromeClient = remember { ChromeClient() },
) {
    // The created WebView is kept in state so the back handler and the event effect can reach it
    // once AndroidView has built it.
    val webView = remember { mutableStateOf<WebView?>(null) }
    // Back presses are captured only when enabled by the caller and the navigator reports history
    // to go back to.
    BackPressHandler({ webView.value?.goBack() }, captureBackPresses && navigator.canGoBack)
    // Keyed on the WebView and navigator, so the effect restarts, and handleEvents is called
    // again, when either changes; before the view exists it does nothing.
    LaunchedEffect(webView.value, navigator) {
        webView.value?.let { navigator.handleEvents(it) }
    }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // onCreated runs before the clients are assigned, so any client it sets on the
                // view is replaced by the lines below.
                onCreated(this)
                client.state = state
                client.navigator = navigator
                chromeClient.state = state
                webViewClient = client
                webChromeClient = chromeClient
            }.also { webView.value = it }
        },
        modifier = modifier,
        update = { view -> state.applyTo(view, navigator) },
    )
}

/**
 * Full-width card with 16dp horizontal padding, the shared card shape, the theme secondary color
 * and no elevation.
 */
@Composable
fun SectionCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    AppCard(
        modifier.fillMaxWidth().padding(horizontal = 16.dp),
        CardShape,
        ThemeColors.current.secondary,
        0.dp,
        content,
    )
}

/**
 * Accepts 0 until size, so an empty list rejects every index.
 */
fun validateIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks a half-open range; toIndex equal to size is allowed. Order matters: fromIndex 5 with
 * toIndex 2 raises IllegalArgumentException before any bound check.
 */
fun validateRange(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * The chained handler gets the registry itself, so it can reach the other handlers; handlers are
 * added in the order chained, plain, extra.
 */
fun createRenderer(context: Context): Renderer {
    val renderer = Renderer(context)
    val registry = renderer.registry
    registry.add(ChainedHandler(registry))
    renderer.registry.add(PlainHandler())
    renderer.registry.add(ExtraHandler())
    return renderer
}

/**
 * Treats the array as flat key/value slots and inserts one pair at index, shifting the rest right
 * by two; for example [k0, v0] with index 0 becomes [key, value, k0, v0]. index must be within 0
 * and size.
 */
fun withPairInserted(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index + 2, index, array.size)
    result[index] = key
    result[index + 1] = value
    return result
}

/**
 * Drops the two slots starting at index and closes the gap; the array needs at least index + 2
 * elements.
 */
fun withPairRemoved(index: Int, array: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

/**
 * Drops one slot at index and closes the gap, returning an array one shorter.
 */
fun withElementRemoved(index: Int, array: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 1, array.size)
    return result
}

fun addBackCallback(
    dispatcher: androidx.activity.A_2,
    owner: androidx.activity.m_2,
    onBack: (BackCallback) -> Unit
) {
    // Wraps onBack in a BackCallback and registers it through a() with owner.
    dispatcher.a(owner, BackCallback(onBack))
}

/**
 * Clipping happens in the graphics layer, so drawing and children are cut to the shape outline.
 */
fun Modifier.clipWithShape(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

fun Modifier.clipLayerToBounds(): Modifier = graphicsLayer(clip = true)

/**
 * Unpacks a range in the packTextRange layout and clamps both ends into 0 to length; for length 5,
 * start 2 and end 9 becomes (2, 5). An unchanged range returns the same Long without repacking.
 */
fun coerceTextRange(length: Int, range: Long): Long {
    val start = (range shr 32).toInt()
    val newStart = start.coerceIn(0, length)
    val end = (range and 0xffffffffL).toInt()
    val newEnd = end.coerceIn(0, length)
    if (newStart == start && newEnd == end) {
        return range
    }
    return packTextRange(newStart, newEnd)
}

/**
 * TimeUnit.convert truncates, so converting 1 of a coarser unit to a finer one gives a positive
 * ratio to multiply by, while the reverse gives 0.
 */
fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val targetTimeUnit = targetUnit.toTimeUnit()
    val sourceTimeUnit = sourceUnit.toTimeUnit()
    val ratio = targetTimeUnit.convert(1L, sourceTimeUnit)
    if (ratio > 0L) {
        return value * ratio
    }
    // Ratio 0 means the target unit is coarser, so the value is divided by the size of one target
    // unit in source units; 1500 milliseconds to seconds gives 1500 / 1000 = 1.5.
    return value / sourceTimeUnit.convert(1L, targetTimeUnit)
}

/**
 * Truncates toward zero and saturates at the Long bounds, as TimeUnit.convert does.
 */
fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

/** Deletes everything below [directory], rethrowing the first failure once all entries were tried. */
fun deleteContents(fileStore: FileStore, directory: StoragePath) {
    // A missing directory counts as already empty and returns quietly.
    val children = try {
        fileStore.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var failure: IOException? = null
    for (child in children) {
        try {
            // Directories are emptied recursively before deletion, since the store is asked to
            // delete each child itself.
            if (fileStore.metadata(child).isDirectory) {
                deleteContents(fileStore, child)
            }
            fileStore.delete(child)
        } catch (e: IOException) {
            // Only the first IOException is kept and later ones are dropped, so one failing entry
            // does not stop the others from being tried.
            if (failure == null) {
                failure = e
            }
        }
    }
    if (failure != null) {
        throw failure
    }
}

/**
 * Divides and rounds by mode; a divisor of 0 throws ArithmeticException at the first division.
 */
fun divideRounding(dividend: Long, divisor: Long, mode: RoundingMode): Long {
    val quotient = dividend / divisor
    val remainder = dividend - divisor * quotient
    if (remainder == 0L) {
        return quotient
    }
    // +1 when the exact result is positive, -1 when it is negative
    val sign = ((dividend xor divisor) shr (Long.SIZE_BITS - 1)).toInt() or 1
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            if (remainder != 0L) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            false
        }
        RoundingMode.DOWN -> false
        // For -7 / 2 the quotient is -3 with remainder -1 and sign -1, so FLOOR increments to -4
        // while DOWN keeps -3.
        RoundingMode.FLOOR -> sign < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> sign > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = abs(remainder)
            // Compares the remainder with the distance to the next multiple: zero is an exact tie,
            // positive means past half. For 7 / 2 it is 1 - 1 = 0, so HALF_UP and HALF_EVEN (odd
            // quotient 3) give 4 and HALF_DOWN gives 3.
            val distanceToHalf = absRemainder - (abs(divisor) - absRemainder)
            if (distanceToHalf == 0L) {
                mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (quotient and 1L) != 0L)
            } else {
                distanceToHalf > 0L
            }
        }
        else -> throw AssertionError()
    }
    return if (increment) quotient + sign else quotient
}

/**
 * The formatter is cast to ClockTimeFormatter, so any other implementation throws
 * ClassCastException; the use24Hour flag picks the 24-hour or 12-hour pattern.
 */
fun formatTime(formatter: TimeFormatter, time: ZonedDateTime): String {
    val clockFormatter = formatter as ClockTimeFormatter
    return if (clockFormatter.use24Hour) {
        time.format(formatter24Hour())
    } else {
        time.format(formatter12Hour())
    }
}

/**
 * A zero argument returns the other one, so the result for 0 and 0 is 0.
 */
fun greatestCommonDivisor(a: Long, b: Long): Long {
    requireNonNegative(a, "a")
    requireNonNegative(b, "b")
    if (a == 0L) {
        return b
    }
    if (b == 0L) {
        return a
    }
    // Binary GCD: strip the common powers of two and restore them at the end.
    val aTwos = a.countTrailingZeroBits()
    // Both values are made odd; the shared factor of two is the smaller of the two trailing zero
    // counts.
    var x = a shr aTwos
    val bTwos = b.countTrailingZeroBits()
    var y = b shr bTwos
    // Each step subtracts the smaller odd value from the larger and strips trailing zeros; for 12
    // and 18, x = 3 and y = 9 give diff -6, y becomes 3 and x becomes 3, and the result is 3 shl 1
    // = 6.
    while (x != y) {
        val diff = x - y
        // negativePart is diff when diff is negative and 0 otherwise, so absDiff is the absolute
        // difference and y becomes the smaller value, without a branch.
        val negativePart = (diff shr (Long.SIZE_BITS - 1)) and diff
        val absDiff = diff - negativePart - negativePart
        y += negativePart
        x = absDiff shr absDiff.countTrailingZeroBits()
    }
    return x shl min(aTwos, bTwos)
}
