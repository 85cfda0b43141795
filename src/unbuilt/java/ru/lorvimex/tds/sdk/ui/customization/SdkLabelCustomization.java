/*
 * Adds heading text color, font name and size to the shared text settings for labels; the heading
 * color setter validates its value first, while the name and size setters store input as given.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import K4.LabelCustomization;

import java.io.Serializable;

public class SdkLabelCustomization extends SdkTextCustomization implements LabelCustomization, Serializable {
    public String headingTextColor;
    public String headingTextFontName;
    public int headingTextFontSize;

    public String getHeadingTextColor() {
        return headingTextColor;
    }

    public String getHeadingTextFontName() {
        return headingTextFontName;
    }

    public int getHeadingTextFontSize() {
        return headingTextFontSize;
    }

    public boolean isHeadingTextCustomizationEmpty() {
        // Blank font names count as unset and sizes up to 1 count as empty, so a size of 1 with no
        // color and no font name still yields true.
        return (headingTextFontName == null || headingTextFontName.trim().isEmpty()) && headingTextColor == null && headingTextFontSize <= 1;
    }

    public void setHeadingTextColor(final String headingTextColor) {
        validateColor(headingTextColor);

        this.headingTextColor = headingTextColor;
    }

    public void setHeadingTextFontName(String headingTextFontName) {
        this.headingTextFontName = headingTextFontName;
    }

    public void setHeadingTextFontSize(final int headingTextFontSize) {
        this.headingTextFontSize = headingTextFontSize;
    }
}
