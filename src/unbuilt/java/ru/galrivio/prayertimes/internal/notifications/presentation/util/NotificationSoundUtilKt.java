/*
 * Helpers for notification content: a char array becomes a String, a resource id becomes an
 * android.resource URI string, text is drawn centered onto a new bitmap, and a country code is
 * shifted letter by letter into a flag emoji string.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import unnamed.mr0;
import unnamed.nr0;
import unnamed.yv4;

public final class NotificationSoundUtilKt {

    public static CharSequence asCharSequence(char[] chars) {
        return toCharSequence(chars);
    }

    private static final CharSequence toCharSequence(char[] chars) {
        // Copies the array into a new String; a null array throws NullPointerException from
        // requireNonNull.
        return new String(Objects.requireNonNull(chars));
    }

    public static final String toUri(int resId) {
        // Only the scheme and the id as the path are set, with no package authority.
        String uri = new Uri.Builder().scheme("android.resource").path(String.valueOf(resId)).build().toString();
        uri.getClass();
        return uri;
    }

    public static final Bitmap toBitmap(String string, float width, float height, float textSize, Resources resources) {
        string.getClass();
        resources.getClass();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so width, height and textSize are taken as dp and
        // scaled by display density. The pixel sizes are truncated to int for the bitmap, and a
        // result below 1 makes createBitmap throw.
        float widthPixel = TypedValue.applyDimension(1, width, resources.getDisplayMetrics());
        float heightPixel = TypedValue.applyDimension(1, height, resources.getDisplayMetrics());
        float textSizePixel = TypedValue.applyDimension(1, textSize, resources.getDisplayMetrics());
        Paint paint = new Paint(1);
        paint.setTextSize(textSizePixel);
        paint.setTextAlign(Paint.Align.CENTER);
        Bitmap bitmap = Bitmap.createBitmap((int) widthPixel, (int) heightPixel, Bitmap.Config.ARGB_8888);
        float halfHeight = heightPixel / 2.0f;
        float descent = paint.descent();
        // This centers the text vertically: ascent is negative, so subtracting the mean of descent
        // and ascent moves the baseline below the middle. Example: height 48px, ascent -20 and
        // descent 5 give 24 - (-15/2) = 31.5.
        float baseline = halfHeight - ((descent + paint.ascent()) / 2.0f);
        new Canvas(bitmap).drawText(string, widthPixel / 2.0f, baseline, paint);
        bitmap.getClass();
        return bitmap;
    }

    public static final String getEmojiFlag(String countryCode) {
        countryCode.getClass();
        String code = countryCode.toUpperCase(Locale.ROOT);
        code.getClass();
        ArrayList codeCharList = new ArrayList(code.length());
        for (int i = 0; i < code.length(); i++) {
            // Each character is shifted by 127397. For "ru", 'R' (82) becomes 127479 and 'U' (85)
            // becomes 127482, both above 0xFFFF, so toChars yields two chars for each. Non-letters
            // are shifted the same way.
            codeCharList.add(Integer.valueOf(Character.codePointAt(String.valueOf(code.charAt(i)), 0) - (-127397)));
        }
        ArrayList flagChars = new ArrayList(nr0.O(codeCharList, 10));
        for (Object obj : codeCharList) {
            flagChars.add(Character.toChars(((Number) obj).intValue()));
        }
        return mr0.i0(flagChars, "", null, null, new yv4((byte) 6), 30);
    }
}
