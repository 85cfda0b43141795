/*
 * Holds one button's look: the inherited text settings plus background color, corner radius and
 * height, where only the background color passes through validateColor before it is stored.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import K4.NotificationsViewModel;

import java.io.Serializable;

public class SdkButtonCustomization extends SdkTextCustomization implements NotificationsViewModel, Serializable {
    public String backgroundColor;
    public int cornerRadius;
    public int height = 0;

    public String getBackgroundColor() {
        // Null comes back as an empty string, so an unset background reads the same as an empty
        // one to TextUtils.isEmpty checks.
        return backgroundColor == null ? "" : backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getHeight() {
        return height;
    }

    public boolean isEmpty() {
        // Text settings and height are ignored here, and a radius of 0 or below counts as unset.
        return this.backgroundColor == null && this.cornerRadius <= 0;
    }

    @Override
    public void setBackgroundColor(final String backgroundColor) {
        validateColor(backgroundColor);

        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setCornerRadius(final int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
