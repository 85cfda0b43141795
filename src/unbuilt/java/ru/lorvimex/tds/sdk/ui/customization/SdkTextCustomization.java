/*
 * Base for the text-bearing customizations: text color, font name, size and style. validateColor
 * is shared with the subclasses, and each color setter here and in them calls it before assigning,
 * so a bad color never reaches a field.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import K4.FinishScreenEvent;
import K4.InvalidColorException;

import android.graphics.Color;

import java.io.Serializable;

public class SdkTextCustomization implements FinishScreenEvent, Serializable {
    public String textColor;
    public String textFontName;
    public int textFontSize;
    public int textFontStyle = 0;

    /**
     * Any exception from Color.parseColor is rethrown as InvalidColorException with the rejected
     * value in its message.
     */
    public void validateColor(final String color) {
        try {
            Color.parseColor(color);
        } catch (Exception e) {
            throw new InvalidColorException("Invalid color format: " + color, 0);
        }
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    @Override
    public String getTextFontName() {
        return textFontName;
    }

    @Override
    public int getTextFontSize() {
        return textFontSize;
    }

    public int getTextFontStyle() {
        return textFontStyle;
    }

    public boolean isTextCustomizationEmpty() {
        // A font name of only spaces counts as unset and sizes of 1 or less count as empty, so the
        // default size 0 alone never makes the settings non-empty.
        return (textFontName == null || textFontName.trim().isEmpty()) && textColor == null && textFontSize <= 1;
    }

    @Override
    public void setTextColor(final String textColor) {
        validateColor(textColor);

        this.textColor = textColor;
    }

    @Override
    public void setTextFontName(String textFontName) {
        this.textFontName = textFontName;
    }

    @Override
    public void setTextFontSize(final int textFontSize) {
        this.textFontSize = textFontSize;
    }

    public void setTextFontStyle(final int textFontStyle) {
        this.textFontStyle = textFontStyle;
    }
}
