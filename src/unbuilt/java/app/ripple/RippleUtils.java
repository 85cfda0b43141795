/*
 * Static helpers for ripple colors. sanitizeColor turns a nullable ColorStateList into one that
 * can be used. hasInteractiveState tests whether a drawable state set is enabled and also focused,
 * pressed or hovered.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {
	public static final int[] enabledPressedStates = {android.R.attr.state_enabled, android.R.attr.state_pressed};

	public static final String TAG = RippleUtils.class.getSimpleName();

	public static ColorStateList sanitizeColor(ColorStateList color) {
		if (color != null) {
			// O_MR1 is API 27, so the check runs only up to that level. Per the logged message,
			// the default color is used to finish ripple animations.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
				int defaultColor = color.getDefaultColor();
				// The fallback 0 has zero alpha, so a list with no enabled-pressed entry never
				// triggers the warning.
				int enabledPressedColor = color.getColorForState(enabledPressedStates, 0);

				if (Color.alpha(defaultColor) == 0 && Color.alpha(enabledPressedColor) != 0) {
					Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
				}
			}
			// The list is returned unchanged; the check above only logs.
			return color;
		} else {
			return ColorStateList.valueOf(Color.TRANSPARENT);
		}
	}

	// True only when the state set is enabled and also focused, pressed or hovered.
	public static boolean hasInteractiveState(final int[] stateSet) {
		boolean enabled = false;
		boolean interactive = false;

		for (int state : stateSet) {
			if (state == android.R.attr.state_enabled) {
				enabled = true;
			} else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
				interactive = true;
			}
		}
		// An empty set returns false, and state_enabled on its own never counts as interactive.
		return enabled && interactive;
	}
}
