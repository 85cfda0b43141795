/*
 * Native challenge screen built on ChallengeBaseActivity. onCreate inflates the native layout and
 * installs the toolbar. It then fills the header, info text, indicator, submit and resend buttons,
 * two expandable info sections and two logos from intent extras, applying the UI customization to
 * each when it is present. Optional elements are hidden with GONE when their extras are missing or
 * empty. No click listener is set on the submit button here; resend sends a response through the
 * shared challengeCallback, and the logo bitmaps loaded in onCreate are recycled in onDestroy.
 */
package ru.lorvimex.tds.sdk.challenge;

import K4.r_2;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.ConfirmChoice;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.o.ChallengeInfoFormatter;
import ru.lorvimex.tds.sdk.ui.customization.SdkButtonCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkLabelCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkTextCustomization;
import ru.lorvimex.tds.sdk.ui.view.ExpandableSection;
import ru.lorvimex.tds.sdk.ui.view.SdkButton;

public abstract class NativeChallengeActivity extends ChallengeBaseActivity {

    /**
     * Held so that onDestroy can recycle the logo bitmaps.
     */
    public ImageView bankLogoView;
    public ImageView paymentLogoView;
    public SdkButton submitButton;
    public ExpandableSection whySection;
    public ExpandableSection expandSection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate, so the base registration and the customization are already in
        // place. The layout must contain the scrollView that captureBlur and the background colour
        // use.
        setContentView(R.layout.challenge_native_activity);

        if (uiCustomization != null && uiCustomization.getBackgroundColor() != null) {
            findViewById(R.id.scrollView).
                    setBackgroundColor(Color.parseColor(uiCustomization.getBackgroundColor()));
        }

        // The toolbar is installed before applyToolbarCustomization, which does nothing when there
        // is no action bar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        applyToolbarCustomization();

        Intent intent = getIntent();

        String challengeInfoHeader = intent.getStringExtra("challengeInfoHeader");
        TextView challengeInfoHeaderTextView = findViewById(R.id.challengeInfoHeader);
        // A null extra just leaves the view empty.
        challengeInfoHeaderTextView.setText(challengeInfoHeader);

        String challengeInfoText = intent.getStringExtra("challengeInfoText");
        TextView challengeInfoTextTextView = findViewById(R.id.challengeInfoText);
        challengeInfoTextTextView.setText(challengeInfoText);

        String textIndicatorText = intent.getStringExtra("challengeInfoTextIndicator");
        // Only "Y", in any letter case, shows the indicator; null or any other value hides it.
        boolean showTextIndicator = "Y".equalsIgnoreCase(textIndicatorText);
        ImageView textIndicatorImage = findViewById(R.id.challengeInfoTextIndicator);
        textIndicatorImage.setVisibility(showTextIndicator ? View.VISIBLE : View.GONE);

        if (uiCustomization != null) {
            SdkLabelCustomization labelCustomization = uiCustomization.getLabelCustomization();

            // Header styled like styleText but always bold, ignoring any customized style. The
            // size is the heading size times scaledDensity; for example, 18 at 2.0 gives 36 px. A
            // size of 1 or less gives 0, which keeps the default size.
            if (challengeInfoHeaderTextView.getText() != null &&
                    labelCustomization != null && !labelCustomization.isHeadingTextCustomizationEmpty()) {

                ColorStateList textColor = (labelCustomization.getHeadingTextColor() != null) ?
                        ColorStateList.valueOf(Color.parseColor(labelCustomization.getHeadingTextColor())) : null;

                String textFontName = (labelCustomization.getHeadingTextFontName() != null) ?
                        labelCustomization.getHeadingTextFontName() : null;

                int textFontSize = (labelCustomization.getHeadingTextFontSize() > 1) ?
                        (int) (labelCustomization.getHeadingTextFontSize() * getResources().getDisplayMetrics().scaledDensity) :0;

                CharSequence headerText = challengeInfoHeaderTextView.getText();
                SpannableString stringSpan = new SpannableString(headerText);
                TextAppearanceSpan textAppearance = new TextAppearanceSpan(textFontName, Typeface.BOLD, textFontSize, textColor, null);

                stringSpan.setSpan(textAppearance, 0, headerText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                challengeInfoHeaderTextView.setText(stringSpan);
            }

            // The info text gets the label customization through the plain view helper, so its
            // size is in sp and any value above 0 counts.
            applyTextCustomization(challengeInfoTextTextView, uiCustomization.getLabelCustomization());
        }

        submitButton = findViewById(R.id.submitAuthenticationButton);
        String submitAuthenticationLabel = intent.getStringExtra("submitAuthenticationLabel");
        if (uiCustomization != null) {
            SdkButtonCustomization buttonCustomization = uiCustomization.getButtonCustomization(r_2.SUBMIT);
            // Text settings are applied first, then the background, height and corners, all from
            // the same SUBMIT customization object cast to the text type.
            applyTextCustomization(submitButton, (SdkTextCustomization) buttonCustomization);
            applyButtonCustomization(submitButton, buttonCustomization);
        }
        // Caps are turned off so the label shows exactly as given; a null label leaves the button
        // empty.
        submitButton.setAllCaps(false);
        submitButton.setText(submitAuthenticationLabel);

        SdkButton resendInformationButton = findViewById(R.id.resendInformationButton);
        String resendInformationLabel = intent.getStringExtra("resendInformationLabel");
        // The resend button shows only for a label with non-blank text; whitespace alone hides it.
        if (resendInformationLabel != null && !resendInformationLabel.trim().isEmpty()) {
            if (uiCustomization != null) {
                SdkButtonCustomization buttonCustomization = uiCustomization.getButtonCustomization(r_2.RESEND);
                applyTextCustomization(resendInformationButton, (SdkTextCustomization) buttonCustomization);
                applyButtonCustomization(resendInformationButton, buttonCustomization);
            }
            resendInformationButton.setAllCaps(false);
            resendInformationButton.setText(resendInformationLabel);

            resendInformationButton.setOnClickListener(view -> onResendClicked(view));
            resendInformationButton.setVisibility(View.VISIBLE);
        } else {
            resendInformationButton.setVisibility(View.GONE);
        }

        whySection = findViewById(R.id.whyInformationSection);
        String whyInfoLabel = intent.getStringExtra("whyInfoLabel");
        String whyInfoText = intent.getStringExtra("whyInfoText");
        // Both the label and the text must be non-empty for the section to show. Unlike the resend
        // label, these are not trimmed, so spaces alone count as content.
        if (whyInfoLabel != null && !whyInfoLabel.isEmpty() && whyInfoText != null && !whyInfoText.isEmpty()) {
            whySection.setButtonText(whyInfoLabel);
            whySection.setExpandableText(whyInfoText);
            whySection.setVisibility(View.VISIBLE);
        } else {
            whySection.setVisibility(View.GONE);
        }

        expandSection = findViewById(R.id.expandInformationSection);
        String expandInfoLabel = intent.getStringExtra("expandInfoLabel");
        String expandInfoText = intent.getStringExtra("expandInfoText");
        if (expandInfoLabel != null && !expandInfoLabel.isEmpty() && expandInfoText != null && !expandInfoText.isEmpty()) {
            expandSection.setButtonText(expandInfoLabel);
            expandSection.setExpandableText(expandInfoText);
            expandSection.setVisibility(View.VISIBLE);
        } else {
            expandSection.setVisibility(View.GONE);
        }

        if (uiCustomization != null) {
            // The label customization is applied to both sections, even when they are hidden.
            whySection.applyLabelCustomization(uiCustomization.getLabelCustomization());
            expandSection.applyLabelCustomization(uiCustomization.getLabelCustomization());
        }

        bankLogoView = findViewById(R.id.bankLogo);
        paymentLogoView = findViewById(R.id.paymentSystemLogo);

        String bankLogoPath = intent.getStringExtra("issuerLogoPath");
        if (bankLogoPath != null) {
            // The bounds are 120 dp each, for example 360 px at density 3.0; a null path hides the
            // view instead.
            Bitmap bitmap = ChallengeInfoFormatter.loadBitmap(bankLogoPath, toPixels(120), toPixels(120));
            bankLogoView.setImageBitmap(bitmap);
            bankLogoView.setVisibility(View.VISIBLE);
        } else {
            bankLogoView.setVisibility(View.GONE);
        }

        String paymentSystemLogoPath = intent.getStringExtra("psLogoPath");
        if (paymentSystemLogoPath != null) {
            Bitmap bitmap = ChallengeInfoFormatter.loadBitmap(paymentSystemLogoPath, toPixels(120), toPixels(120));
            paymentLogoView.setImageBitmap(bitmap);
            paymentLogoView.setVisibility(View.VISIBLE);
        } else {
            paymentLogoView.setVisibility(View.GONE);
        }

        // Asks for the options menu to be rebuilt now that the toolbar is the action bar, so
        // onCreateOptionsMenu runs and adds the customized cancel button.
        invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy has unregistered the receiver and dismissed the overlay.
        recycleBitmap(bankLogoView);
        recycleBitmap(paymentLogoView);
    }

    /**
     * A drawable that is not a BitmapDrawable makes the cast throw, which is caught and logged; a
     * view without a drawable is skipped.
     */
    public final void recycleBitmap(ImageView image) {
        if (image != null) {
            try {
                BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
                if (drawable != null) {
                    drawable.getBitmap().recycle();
                }
            } catch (Exception e) {
                Logger.log(LogLevel.ERROR, "Error recycling bitmap", e);
            }
        }
    }

    private void onResendClicked(View view) {
        // Sends a response with null data and ConfirmChoice.YES through the callback; the screen
        // stays open.
        challengeCallback.sendChallengeResponse(this, null, ConfirmChoice.YES, false);
    }

}
