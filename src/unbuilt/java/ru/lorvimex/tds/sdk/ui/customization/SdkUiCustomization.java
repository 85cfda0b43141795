/*
 * Gathers the whole UI look: fixed toolbar, label, text box and progress bar customizations plus a
 * map of button customizations keyed by name. The constructor fills in defaults, and later set
 * calls merge the caller's values into these held objects instead of replacing them, copying only
 * non-empty strings and non-zero numbers. Interface-typed setters cast to the matching Sdk class
 * and forward to the concrete overload. Button lookups by type use the enum's name, so access by
 * type and by name shares one map.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import K4.ButtonType;
import K4.ComposerImpl;
import K4.ConversionChecks;
import K4.LabelCustomization;
import K4.NotificationsViewModel;
import K4.ToolbarCustomization;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SdkUiCustomization implements ComposerImpl, Serializable {

    /**
     * The four sub-customizations are created once in the constructor and never replaced; getters
     * hand out these live objects, so changes made through them apply directly, without any merge.
     */
    public final SdkToolbarCustomization toolbarCustomization;
    public final SdkLabelCustomization labelCustomization;
    public final SdkTextBoxCustomization textBoxCustomization;
    public String backgroundColor;
    public final SdkProgressBarCustomization progressBarCustomization;
    /**
     * Created lazily by the first button merge; keys are names such as the ButtonType.name() value
     * "SUBMIT", and the values are instances created by the merge itself.
     */
    public Map<String, SdkButtonCustomization> buttonCustomizations;

    public ToolbarCustomization getToolbarCustomization() {
        return getSdkToolbarCustomization();
    }

    public LabelCustomization getLabelCustomization() {
        return getSdkLabelCustomization();
    }

    public ConversionChecks getTextBoxCustomization() {
        return getSdkTextBoxCustomization();
    }

    /**
     * Returns null when the type is null or has no entry.
     */
    public NotificationsViewModel getButtonCustomization(final ButtonType buttonType) {
        return getButtonCustomizationByType(buttonType);
    }

    public NotificationsViewModel getButtonCustomization(final String s) {
        return getButtonCustomizationByName(s);
    }

    /**
     * The cast throws ClassCastException if the argument is not an SdkButtonCustomization; a null
     * argument passes the cast and is then ignored by the concrete overload.
     */
    public void setButtonCustomization(final NotificationsViewModel buttonCustomization, final ButtonType buttonType) {
        setButtonCustomization((SdkButtonCustomization) buttonCustomization, buttonType);
    }

    public void setButtonCustomization(final NotificationsViewModel buttonCustomization, final String buttonName) {
        setButtonCustomization((SdkButtonCustomization) buttonCustomization, buttonName);
    }

    /**
     * Same cast-and-forward pattern as the button setters; the concrete overload ignores null.
     */
    public void setLabelCustomization(final LabelCustomization labelCustomization) {
        setLabelCustomization((SdkLabelCustomization) labelCustomization);
    }

    public void setTextBoxCustomization(final ConversionChecks textBoxCustomization) {
        setTextBoxCustomization((SdkTextBoxCustomization) textBoxCustomization);
    }

    public SdkLabelCustomization getSdkLabelCustomization() {
        return labelCustomization;
    }

    public SdkTextBoxCustomization getSdkTextBoxCustomization() {
        return textBoxCustomization;
    }

    public SdkToolbarCustomization getSdkToolbarCustomization() {
        return toolbarCustomization;
    }

    /**
     * The text box and label get fixed sizes, radii and colors through their own setters, while
     * each of five button types is built separately and then merged into the map.
     */
    public SdkUiCustomization() {
        toolbarCustomization = new SdkToolbarCustomization();
        labelCustomization = new SdkLabelCustomization();
        textBoxCustomization = new SdkTextBoxCustomization();
        progressBarCustomization = new SdkProgressBarCustomization();
        // These go straight through the setters, so the empty font names are stored as empty
        // strings, unlike button font names, which pass through the merge.
        textBoxCustomization.setTextFontSize(22);
        textBoxCustomization.setTextFontName("");
        textBoxCustomization.setCornerRadius(8);
        textBoxCustomization.setBorderWidth(2);
        textBoxCustomization.setBorderColor("#565A76");
        labelCustomization.setTextColor("#000000");
        labelCustomization.setTextFontSize(14);
        labelCustomization.setTextFontName("");
        labelCustomization.setHeadingTextColor("#000000");
        labelCustomization.setHeadingTextFontSize(22);
        labelCustomization.setHeadingTextFontName("");
        // Only these five types get defaults; any other name has no entry until a merge adds one.
        final ButtonType[] buttonTypes = new ButtonType[] { ButtonType.SUBMIT, ButtonType.CONTINUE, ButtonType.NEXT, ButtonType.CANCEL, ButtonType.RESEND };
        final int count = buttonTypes.length;

        for (int index = 0; index < count; ++index) {
            final ButtonType buttonType = buttonTypes[index];
            final SdkButtonCustomization buttonCustomization = new SdkButtonCustomization();
            // CANCEL takes the else branch with black text and background, size 14 and radius 3;
            // the other four get white text, size 16 and radius 8.
            if (buttonType != ButtonType.CANCEL) {
                buttonCustomization.setTextColor("#FFFFFF");
                buttonCustomization.setTextFontSize(16);
                buttonCustomization.setTextFontName("");
                buttonCustomization.setCornerRadius(8);
                String color;
                // NEXT and RESEND end with background #007987, and CONTINUE and SUBMIT end with
                // #EF8200.
                if (buttonType != ButtonType.RESEND && buttonType != ButtonType.NEXT) {
                    if (buttonType == ButtonType.CONTINUE || buttonType == ButtonType.SUBMIT) {
                        buttonCustomization.setBackgroundColor("#4684C2");
                        color = "#EF8200";
                        buttonCustomization.setBackgroundColor(color);
                    }
                } else {
                    buttonCustomization.setBackgroundColor("#7F7F7F");
                    color = "#007987";
                    buttonCustomization.setBackgroundColor(color);
                }
            } else {
                buttonCustomization.setBackgroundColor("#000000");
                buttonCustomization.setTextColor("#000000");
                buttonCustomization.setTextFontSize(14);
                buttonCustomization.setTextFontName("");
                buttonCustomization.setCornerRadius(3);
            }

            // The cast selects the interface overload, which casts back and reaches the name-keyed
            // merge; the map has no entry yet, so a fresh SdkButtonCustomization is stored and the
            // one built here is dropped. For SUBMIT, color #FFFFFF, size 16, radius 8 and
            // background #EF8200 are copied, but the empty font name fails the TextUtils.isEmpty
            // check, so the stored entry keeps a null font name.
            this.setButtonCustomization((NotificationsViewModel) buttonCustomization, buttonType);
        }

    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public SdkProgressBarCustomization getProgressBarCustomization() {
        return progressBarCustomization;
    }

    /**
     * Stored as given, with no validateColor check.
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * A null type or null customization makes this a no-op; otherwise the enum name becomes the
     * map key.
     */
    public void setButtonCustomization(final SdkButtonCustomization buttonCustomization, final ButtonType buttonType) {
        if (buttonType != null && buttonCustomization != null) {
            setButtonCustomization(buttonCustomization, buttonType.name());
        }
    }

    /**
     * An existing entry for the name is updated in place, or a new empty one is added first. Each
     * field is copied only when the argument has it set, meaning a non-empty string or a non-zero
     * number, so a merge cannot clear a value or set it to 0: passing a radius of 0 leaves an
     * existing radius of 8 unchanged.
     */
    public void setButtonCustomization(final SdkButtonCustomization buttonCustomization, final String buttonName) {
        if (buttonName != null && buttonCustomization != null) {
            if (buttonCustomizations == null) {
                buttonCustomizations = new HashMap<>();
            }

            SdkButtonCustomization buttonCustomization2;
            if (buttonCustomizations.containsKey(buttonName)) {
                buttonCustomization2 = buttonCustomizations.get(buttonName);
            } else {
                buttonCustomization2 = new SdkButtonCustomization();
                buttonCustomizations.put(buttonName, buttonCustomization2);
            }

            if (buttonCustomization2 != null) {
                if (!TextUtils.isEmpty(buttonCustomization.getTextColor())) {
                    buttonCustomization2.setTextColor(buttonCustomization.getTextColor());
                }
                if (!TextUtils.isEmpty(buttonCustomization.getTextFontName())) {
                    buttonCustomization2.setTextFontName(buttonCustomization.getTextFontName());
                }
                if (buttonCustomization.getTextFontSize() != 0) {
                    buttonCustomization2.setTextFontSize(buttonCustomization.getTextFontSize());
                }
                if (buttonCustomization.getTextFontStyle() != 0) {
                    buttonCustomization2.setTextFontStyle(buttonCustomization.getTextFontStyle());
                }
                if (buttonCustomization.getHeight() != 0) {
                    buttonCustomization2.setHeight(buttonCustomization.getHeight());
                }
                // getBackgroundColor turns null into an empty string, so an unset background is
                // skipped; a bad color makes the setter throw InvalidColorException after the
                // earlier fields in this merge have already been applied.
                if (!TextUtils.isEmpty(buttonCustomization.getBackgroundColor())) {
                    buttonCustomization2.setBackgroundColor(buttonCustomization.getBackgroundColor());
                }
                if (buttonCustomization.getCornerRadius() != 0) {
                    buttonCustomization2.setCornerRadius(buttonCustomization.getCornerRadius());
                }
            }
        }
    }

    public SdkButtonCustomization getButtonCustomizationByType(final ButtonType buttonType) {
        return buttonType != null ? getButtonCustomizationByName(buttonType.name()) : null;
    }

    /**
     * Returns null before any button merge has created the map, and for names with no entry.
     */
    public SdkButtonCustomization getButtonCustomizationByName(final String buttonName) {
        return buttonCustomizations != null ? buttonCustomizations.get(buttonName) : null;
    }

    /**
     * Merges into the held label object under the same non-empty, non-zero rule; heading and body
     * text fields are copied independently, and colors are checked by the setters.
     */
    public void setLabelCustomization(final SdkLabelCustomization labelCustomization) {
        if (labelCustomization != null) {
            if (!TextUtils.isEmpty(labelCustomization.getHeadingTextColor())) {
                this.labelCustomization.setHeadingTextColor(labelCustomization.getHeadingTextColor());
            }
            if (!TextUtils.isEmpty(labelCustomization.getHeadingTextFontName())) {
                this.labelCustomization.setHeadingTextFontName(labelCustomization.getHeadingTextFontName());
            }
            if (labelCustomization.getHeadingTextFontSize() != 0) {
                this.labelCustomization.setHeadingTextFontSize(labelCustomization.getHeadingTextFontSize());
            }
            if (labelCustomization.getTextFontStyle() != 0) {
                this.labelCustomization.setTextFontStyle(labelCustomization.getTextFontStyle());
            }
            if (!TextUtils.isEmpty(labelCustomization.getTextColor())) {
                this.labelCustomization.setTextColor(labelCustomization.getTextColor());
            }
            if (!TextUtils.isEmpty(labelCustomization.getTextFontName())) {
                this.labelCustomization.setTextFontName(labelCustomization.getTextFontName());
            }
            if (labelCustomization.getTextFontSize() != 0) {
                this.labelCustomization.setTextFontSize(labelCustomization.getTextFontSize());
            }
        }
    }

    /**
     * Expects a non-null argument; only its color is merged, and only when non-empty.
     */
    public void setProgressBarCustomization(final SdkProgressBarCustomization progressBarCustomization) {
        if (!TextUtils.isEmpty(progressBarCustomization.getColor())) {
            this.progressBarCustomization.setColor(progressBarCustomization.getColor());
        }
    }

    /**
     * Merges into the held text box under the same rule, with two exceptions handled below.
     */
    public void setTextBoxCustomization(final SdkTextBoxCustomization textBoxCustomization) {
        if (textBoxCustomization != null) {
            if (!TextUtils.isEmpty(textBoxCustomization.getBorderColor())) {
                this.textBoxCustomization.setBorderColor(textBoxCustomization.getBorderColor());
            }
            if (textBoxCustomization.getBorderWidth() != 0) {
                this.textBoxCustomization.setBorderWidth(textBoxCustomization.getBorderWidth());
            }
            if (textBoxCustomization.getCornerRadius() != 0) {
                this.textBoxCustomization.setCornerRadius(textBoxCustomization.getCornerRadius());
            }
            if (textBoxCustomization.getHeight() != 0) {
                this.textBoxCustomization.setHeight(textBoxCustomization.getHeight());
            }

            // Copied on every call, so an argument still at the default 1 resets any earlier input
            // type.
            this.textBoxCustomization.setInputType(textBoxCustomization.getInputType());

            if (!TextUtils.isEmpty(textBoxCustomization.getTextColor())) {
                this.textBoxCustomization.setTextColor(textBoxCustomization.getTextColor());
            }
            if (!TextUtils.isEmpty(textBoxCustomization.getBackgroundColor())) {
                this.textBoxCustomization.setBackgroundColor(textBoxCustomization.getBackgroundColor());
            }
            if (!TextUtils.isEmpty(textBoxCustomization.getTextFontName())) {
                this.textBoxCustomization.setTextFontName(textBoxCustomization.getTextFontName());
            }
            if (textBoxCustomization.getTextFontSize() != 0) {
                this.textBoxCustomization.setTextFontSize(textBoxCustomization.getTextFontSize());
            }
            // Copied only when true, so a merge can switch the line off but never switch it back
            // on.
            if (textBoxCustomization.getDisableLine()) {
                this.textBoxCustomization.setDisableLine(textBoxCustomization.getDisableLine());
            }
        }
    }

    /**
     * Reads the argument through the interface getters without a cast and merges six fields, the
     * three toolbar fields and text color, font name and size, under the non-empty, non-zero rule;
     * text font style is not copied.
     */
    public void setToolbarCustomization(final ToolbarCustomization toolbarCustomization) {
        if (toolbarCustomization != null) {
            if (!TextUtils.isEmpty(toolbarCustomization.getBackgroundColor())) {
                this.toolbarCustomization.setBackgroundColor(toolbarCustomization.getBackgroundColor());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getButtonText())) {
                this.toolbarCustomization.setButtonText(toolbarCustomization.getButtonText());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getHeaderText())) {
                this.toolbarCustomization.setHeaderText(toolbarCustomization.getHeaderText());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getTextColor())) {
                this.toolbarCustomization.setTextColor(toolbarCustomization.getTextColor());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getTextFontName())) {
                this.toolbarCustomization.setTextFontName(toolbarCustomization.getTextFontName());
            }
            if (toolbarCustomization.getTextFontSize() != 0) {
                this.toolbarCustomization.setTextFontSize(toolbarCustomization.getTextFontSize());
            }
        }
    }
}
