/*
 * Describes an input box: border color and width, corner radius, height, background, an input type
 * and the disableLine flag, on top of the shared text settings. Both color setters run
 * validateColor before assigning, so a rejected color throws and leaves the old value in place.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import K4.ConversionChecks;

import java.io.Serializable;

public class SdkTextBoxCustomization extends SdkTextCustomization implements ConversionChecks, Serializable {

    public String borderColor;
    public int borderWidth;
    public int cornerRadius;
    public int height = 0;
    public boolean disableLine = false;
    /**
     * Starts at 1 rather than 0, so a new instance that never had setInputType called still
     * carries 1 when it is merged elsewhere.
     */
    public int inputType = 1;
    public String backgroundColor;

    /**
     * Unlike getBorderColor, this returns null when unset instead of an empty string.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor == null ? "" : borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean getDisableLine() {
        return disableLine;
    }

    public int getHeight() {
        return height;
    }

    public int getInputType() {
        return inputType;
    }

    public void setBackgroundColor(final String backgroundColor) {
        validateColor(backgroundColor);

        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(final String borderColor) {
        validateColor(borderColor);

        this.borderColor = borderColor;
    }

    public void setBorderWidth(final int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setCornerRadius(final int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setDisableLine(final boolean disableLine) {
        this.disableLine = disableLine;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInputType(final int inputType) {
        this.inputType = inputType;
    }
}
