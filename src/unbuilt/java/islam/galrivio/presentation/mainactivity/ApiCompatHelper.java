/*
 * Groups single-call wrappers around Android view and graphics APIs that exist from API level 28,
 * so callers reach them from one place.
 */
package islam.galrivio.presentation.mainactivity;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.view.View;

public abstract class ApiCompatHelper {
    public static void applyOutlineAmbientShadowColor(int i, View view) {
        view.setOutlineAmbientShadowColor(i);
    }

    public static void applyOutlineSpotShadowColor(int i, View view) {
        view.setOutlineSpotShadowColor(i);
    }

    public static void clearPostProcessor(ImageDecoder imageDecoder) {
        imageDecoder.setPostProcessor(null);
    }

    public static void setInfiniteRepeatCount(AnimatedImageDrawable animatedImageDrawable) {
        // -1 is the repeat count the platform treats as looping forever.
        animatedImageDrawable.setRepeatCount(-1);
    }
}
