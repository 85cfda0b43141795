/*
 * Holds caption-cue bundle conversion and several small callbacks behind one integer kind. apply
 * does the largest work: it turns a Bundle into a CaptionCue for kind 5, a CaptionCue back into a
 * Bundle for kind 6, passes a ValueHolder through for kind 2, and otherwise reads a timestamp.
 * Every method except transform consults kind, so an instance built for one purpose answers the
 * others through their default branches. The caption read and write paths share CaptionCue and
 * SpanParcelHelper keys and span type numbers 1 to 3, so they must change together.
 */
package ru.tinkoff.acquiring.sdk.utils;

import coroutines.CoroutineContinuation;

import components.ComponentContainer;

import captions.CaptionCue;
import captions.ColorSpan;
import captions.NamedSpan;
import captions.PlainSpan;
import captions.SpanParcelHelper;

import factories.BundleMapper;
import factories.Initializer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.fragment.app.C_2;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import checks.ResultCheck;
import mappers.Mapper;

import markers.Marker;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import specs.IntSpec;
import specs.ValueHolder;

import transforms.DefaultTransform;

import config.ConfigConstants;
import config.TimestampHolder;

import providers.Provider;

import converters.Converter;

/**
 * Adapter implementing several single-method interfaces; {@link #kind} selects what each call does.
 */
public final class DispatchAdapter implements Converter, Marker, BundleMapper, Provider, Mapper {

    /**
     * Set once by the creator; values that no branch names fall through to each method's default.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object thisRef, CoroutineContinuation continuation) {
        // Kind 0 resolves through resolveDelegate and any other kind through
        // resolveAlternateDelegate; thisRef must be a C_2 or the cast throws before either call.
        int kind = this.kind;
        C_2 fragment = (C_2) thisRef;
        switch (kind) {
            case 0:
                return FragmentExtKt.resolveDelegate(fragment, continuation);
            default:
                return FragmentExtKt.resolveAlternateDelegate(fragment, continuation);
        }
    }


    @Override
    public Object apply(Object value) {

        // Kind 2 returns the value unchanged, typed as ValueHolder; kinds 5 and 6 convert caption
        // cues; any other kind reads a TimestampHolder.
        switch (this.kind) {
            case 2:
                return (ValueHolder) value;
            case 5:
                // Restores a caption cue from a bundle
                Bundle bundle = (Bundle) value;
                // Spans are read only when text is present; with no text the cue gets null text
                // and any span list is ignored.
                CharSequence text = bundle.getCharSequence(CaptionCue.KEY_TEXT);
                CharSequence textSpanned = text != null ? text : null;
                if (text != null) {
                    ArrayList<Bundle> spanBundles = bundle.getParcelableArrayList(CaptionCue.KEY_SPANS);
                    if (spanBundles != null) {
                        // Spans are applied to a SpannableString built from the text; if the span
                        // list key is absent the plain CharSequence is kept as is.
                        SpannableString spanString = SpannableString.valueOf(text);
                        textSpanned = spanString;
                        for (Bundle spanBundle : spanBundles) {
                            int start = spanBundle.getInt(SpanParcelHelper.KEY_START);
                            int end = spanBundle.getInt(SpanParcelHelper.KEY_END);
                            int flags = spanBundle.getInt(SpanParcelHelper.KEY_FLAGS);
                            // A missing type reads as -1, which no case handles, so that entry is
                            // skipped, as are unknown type numbers.
                            int type = spanBundle.getInt(SpanParcelHelper.KEY_TYPE, -1);
                            Bundle spanData = spanBundle.getBundle(SpanParcelHelper.KEY_PARAMS);

                            // Type numbers must match those passed to SpanParcelHelper.toBundle in
                            // the write path: 1 NamedSpan, 2 ColorSpan, 3 PlainSpan.
                            switch (type) {
                                // Needs a params bundle holding non-null text; a missing bundle or
                                // text throws NullPointerException.
                                case 1:
                                    //noinspection ConstantConditions
                                    spanString.setSpan(new NamedSpan(Objects.requireNonNull(spanData.getString(NamedSpan.KEY_TEXT)), spanData.getInt(NamedSpan.KEY_POSITION)), start, end, flags);
                                    break;
                                // Also needs the params bundle; any missing int key reads as 0.
                                case 2:
                                    //noinspection ConstantConditions
                                    spanString.setSpan(new ColorSpan(spanData.getInt(ColorSpan.KEY_SHAPE), spanData.getInt(ColorSpan.KEY_FILL), spanData.getInt(ColorSpan.KEY_POSITION)), start, end, flags);
                                    break;
                                // PlainSpan ignores the params bundle.
                                case 3:
                                    spanString.setSpan(new PlainSpan(), start, end, flags);
                                    break;
                                default:
                                    // Do nothing.
                            }
                        }
                    }
                }

                // An absent alignment key yields null, which is passed to the cue as is.
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(CaptionCue.KEY_TEXT_ALIGNMENT);
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(CaptionCue.KEY_MULTI_ROW_ALIGNMENT);
                // A Bitmap stored as a Parcelable wins; otherwise the PNG bytes written by the
                // kind 6 path are decoded, and with neither, or with bytes that fail to decode,
                // the bitmap stays null.
                Bitmap bitmap = bundle.getParcelable(CaptionCue.KEY_BITMAP_PARCELABLE);
                if (bitmap == null) {
                    byte[] bitmapByteArray = bundle.getByteArray(CaptionCue.KEY_BITMAP_BYTES);
                    bitmap = bitmapByteArray != null ? BitmapFactory.decodeByteArray(bitmapByteArray, 0, bitmapByteArray.length) : null;
                }

                float line;
                int lineType;
                // line and lineType are taken only as a pair; if either key is missing both fall
                // back, so a line without its type is dropped.
                if (bundle.containsKey(CaptionCue.KEY_LINE) && bundle.containsKey(CaptionCue.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(CaptionCue.KEY_LINE);
                    lineType = bundle.getInt(CaptionCue.KEY_LINE_TYPE);
                } else {
                    // -3.4028235E38F is -Float.MAX_VALUE; with Integer.MIN_VALUE it is also the
                    // fallback for lineAnchor, position, positionAnchor, the textSize pair, size,
                    // bitmapHeight and verticalType when their keys are absent.
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor = bundle.containsKey(CaptionCue.KEY_LINE_ANCHOR) ? bundle.getInt(CaptionCue.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(CaptionCue.KEY_POSITION) ? bundle.getFloat(CaptionCue.KEY_POSITION) : -3.4028235E38F;
                int positionAnchor = bundle.containsKey(CaptionCue.KEY_POSITION_ANCHOR) ? bundle.getInt(CaptionCue.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Same pairing rule as line: both text size keys are required.
                if (bundle.containsKey(CaptionCue.KEY_TEXT_SIZE) && bundle.containsKey(CaptionCue.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(CaptionCue.KEY_TEXT_SIZE);
                    textSizeType = bundle.getInt(CaptionCue.KEY_TEXT_SIZE_TYPE);
                } else {
                    textSize = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }
                float size = bundle.containsKey(CaptionCue.KEY_SIZE) ? bundle.getFloat(CaptionCue.KEY_SIZE) : -3.4028235E38F;
                float bitmapHeight = bundle.containsKey(CaptionCue.KEY_BITMAP_HEIGHT) ? bundle.getFloat(CaptionCue.KEY_BITMAP_HEIGHT) : -3.4028235E38F;
                boolean hasWindowColor = bundle.containsKey(CaptionCue.KEY_WINDOW_COLOR);
                // windowColor falls back to -16777216 when absent, and windowColorSet is true only
                // if the flag is true and a color is stored, so a flag without a color reads as
                // false.
                int windowColor = hasWindowColor ? bundle.getInt(CaptionCue.KEY_WINDOW_COLOR) : -16777216;
                boolean windowColorSet = bundle.getBoolean(CaptionCue.KEY_WINDOW_COLOR_SET, false) && hasWindowColor;
                int verticalType = bundle.containsKey(CaptionCue.KEY_VERTICAL_TYPE) ? bundle.getInt(CaptionCue.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // Shear falls back to 0 rather than to the float fallback used above.
                float shearDegrees = bundle.containsKey(CaptionCue.KEY_SHEAR_DEGREES) ? bundle.getFloat(CaptionCue.KEY_SHEAR_DEGREES) : 0.0F;
                // Arguments are positional, with textSizeType passed before textSize.
                return new CaptionCue(textSpanned, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
            case 6:
                // Writes a caption cue into a bundle
                Spanned spanned;
                CaptionCue caption = (CaptionCue) value;
                // A null cue throws NullPointerException here rather than producing an empty
                // bundle.
                Objects.requireNonNull(caption);
                Bundle bundle2 = new Bundle();

                CharSequence textString = caption.text;
                // Text is written only when non-null, and spans only when that text is Spanned.
                if (textString != null) {
                    bundle2.putCharSequence(CaptionCue.KEY_TEXT, textString);
                    if (textString instanceof Spanned) {
                        spanned = (Spanned) textString;
                        String startKey = SpanParcelHelper.KEY_START;
                        // Collects one bundle per span, grouped by type: all NamedSpans, then all
                        // ColorSpans, then all PlainSpans, whatever their order in the text.
                        ArrayList spanBundleList = new ArrayList();
                        // Each span's fields go into a params bundle, and toBundle receives the
                        // type number the reader switches on.
                        for (NamedSpan span : spanned.getSpans(0, spanned.length(), NamedSpan.class)) {
                            Objects.requireNonNull(span);
                            Bundle spanDataBundle = new Bundle();
                            spanDataBundle.putString(NamedSpan.KEY_TEXT, span.text);
                            spanDataBundle.putInt(NamedSpan.KEY_POSITION, span.position);
                            spanBundleList.add(SpanParcelHelper.toBundle(spanned, span, 1, spanDataBundle));
                        }
                        for (ColorSpan span2 : spanned.getSpans(0, spanned.length(), ColorSpan.class)) {
                            Objects.requireNonNull(span2);
                            Bundle spanDataBundle2 = new Bundle();
                            spanDataBundle2.putInt(ColorSpan.KEY_SHAPE, span2.shape);
                            spanDataBundle2.putInt(ColorSpan.KEY_FILL, span2.fill);
                            spanDataBundle2.putInt(ColorSpan.KEY_POSITION, span2.position);
                            spanBundleList.add(SpanParcelHelper.toBundle(spanned, span2, 2, spanDataBundle2));
                        }
                        // PlainSpan has no fields, so null params are passed.
                        for (PlainSpan span3 : spanned.getSpans(0, spanned.length(), PlainSpan.class)) {
                            spanBundleList.add(SpanParcelHelper.toBundle(spanned, span3, 3, null));
                        }
                        // With no matching spans the key is left out, and the reader then keeps
                        // the plain text.
                        if (!spanBundleList.isEmpty()) {
                            bundle2.putParcelableArrayList(CaptionCue.KEY_SPANS, spanBundleList);
                        }
                    }
                }
                // Every scalar field is written unconditionally, fallback values included, so a
                // cue read back from this bundle passes each containsKey check and keeps the same
                // values.
                bundle2.putSerializable(CaptionCue.KEY_TEXT_ALIGNMENT, caption.textAlignment);
                bundle2.putSerializable(CaptionCue.KEY_MULTI_ROW_ALIGNMENT, caption.multiRowAlignment);
                bundle2.putFloat(CaptionCue.KEY_LINE, caption.line);
                bundle2.putInt(CaptionCue.KEY_LINE_TYPE, caption.lineType);
                bundle2.putInt(CaptionCue.KEY_LINE_ANCHOR, caption.lineAnchor);
                bundle2.putFloat(CaptionCue.KEY_POSITION, caption.position);
                bundle2.putInt(CaptionCue.KEY_POSITION_ANCHOR, caption.positionAnchor);
                bundle2.putInt(CaptionCue.KEY_TEXT_SIZE_TYPE, caption.textSizeType);
                bundle2.putFloat(CaptionCue.KEY_TEXT_SIZE, caption.textSize);
                bundle2.putFloat(CaptionCue.KEY_SIZE, caption.size);
                bundle2.putFloat(CaptionCue.KEY_BITMAP_HEIGHT, caption.bitmapHeight);
                bundle2.putBoolean(CaptionCue.KEY_WINDOW_COLOR_SET, caption.windowColorSet);
                bundle2.putInt(CaptionCue.KEY_WINDOW_COLOR, caption.windowColor);
                bundle2.putInt(CaptionCue.KEY_VERTICAL_TYPE, caption.verticalType);
                bundle2.putFloat(CaptionCue.KEY_SHEAR_DEGREES, caption.shearDegrees);
                // The bitmap is stored only as PNG bytes, never as a Parcelable; the reader
                // decodes them when no Parcelable is present.
                if (caption.bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 0 has no effect;
                    // ResultCheck.check receives the boolean that compress returns.
                    ResultCheck.check(caption.bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                    bundle2.putByteArray(CaptionCue.KEY_BITMAP_BYTES, stream.toByteArray());
                }
                return bundle2;
            default:
                // Reached by every kind other than 2, 5 and 6; the value must be a
                // TimestampHolder.
                long timestamp = ((TimestampHolder) value).timestamp;
                // The sentinel -9223372036854775807, which is Long.MIN_VALUE + 1, is reported as
                // 0; any other timestamp, negatives included, is returned unchanged as a boxed
                // Long.
                return timestamp == -9223372036854775807L ? 0L : timestamp;
        }
    }

    @Override
    public Initializer[] createInitializers() {
        // Kind 3 yields one IntSpec built from ConfigConstants.DEFAULT_VALUE and 16, and every
        // other kind yields one DefaultTransform; each call makes a new array and new objects.
        return this.kind != 3 ? new Initializer[]{new DefaultTransform()} : new Initializer[]{new IntSpec(ConfigConstants.DEFAULT_VALUE, 16)};
    }

    @Override
    public float transform(float value) {
        // Identity for every kind, since kind is not consulted.
        return value;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 13 delegates to FirebaseInstallationsRegistrar.a and any other kind to
        // AbtRegistrar.a, each given the container unchanged.
        switch (this.kind) {
            case 13:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                return AbtRegistrar.a(container);
        }
    }

}
