/*
 * Toolbar settings: background color, header text and button text, plus the inherited text
 * settings; only the background color is validated.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import K4.ToolbarCustomization;

import java.io.Serializable;

public class SdkToolbarCustomization extends SdkTextCustomization implements ToolbarCustomization, Serializable {
    public String backgroundColor;
    public String buttonText;
    public String headerText;

    @Override
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public String getHeaderText() {
        return headerText;
    }

    /**
     * Validation runs first, so an unparseable color throws and the previous value stays.
     */
    public void setBackgroundColor(final String backgroundColor) {

        validateColor(backgroundColor);

        this.backgroundColor = backgroundColor;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
