/*
 * Native text-entry challenge screen. onCreate gives the label, styled when a UI customization
 * exists, to a TextChallengeFragment in challengeFragmentContainer. onStart styles the
 * challengeData field from the text box customization, and submit sends the field's text to the
 * challenge callback.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.challenge.NativeChallengeActivity;
import ru.lorvimex.tds.sdk.fragment.TextChallengeFragment;
import ru.lorvimex.tds.sdk.model.ConfirmChoice;
import ru.lorvimex.tds.sdk.ui.customization.SdkTextBoxCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;
import ru.lorvimex.tds.sdk.ui.view.SdkEditText;

public class TextChallengeActivity extends NativeChallengeActivity {
    private void onSubmitClicked(View view) {
        SdkEditText sdkEditText = (SdkEditText) findViewById(R.id.challengeData);
        // A missing field or null text cancels the challenge; an empty string is still submitted.
        if (sdkEditText == null || sdkEditText.getText() == null) {
            this.challengeCallback.cancel();
            return;
        }
        showProgressView();
        this.challengeCallback.submit(this, sdkEditText.getText().toString(), ConfirmChoice.NO, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        CharSequence charSequence;
        super.onCreate(bundle);
        Intent intent = getIntent();
        SdkUiCustomization sdkUiCustomization = this.uiCustomization;
        String stringExtra = intent.getStringExtra("challengeInfoLabel");
        if (sdkUiCustomization != null) {
            charSequence = styleText(stringExtra, this.uiCustomization.getLabelCustomization(), 1);
        } else {
            charSequence = stringExtra;
        }
        Fragment textChallengeFragment = new TextChallengeFragment();
        Bundle arguments = new Bundle();
        arguments.putCharSequence("challengeInfoLabel", charSequence);
        textChallengeFragment.setArguments(arguments);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.d(textChallengeFragment, R.id.challengeFragmentContainer);
        transaction.f(false);
        this.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        EditText editText = (EditText) findViewById(R.id.challengeData);
        // This runs on every onStart, so the styling is reapplied whenever the activity becomes
        // visible. If the field or either customization is absent, nothing changes.
        if (editText != null && this.uiCustomization != null && this.uiCustomization.getTextBoxCustomization() != null) {
            SdkTextBoxCustomization textBoxCustomization = this.uiCustomization.getTextBoxCustomization();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, both
            // here and for the background color below.
            if (textBoxCustomization.getBorderColor() != null && !textBoxCustomization.getBorderColor().isEmpty()) {
                editText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(textBoxCustomization.getBorderColor())));
            }
            // Removing the background drawable drops the underline. A background color set just
            // after replaces the background with that color.
            if (textBoxCustomization.getDisableLine()) {
                editText.setBackgroundDrawable(null);
            }
            if (textBoxCustomization.getBackgroundColor() != null) {
                editText.setBackgroundColor(Color.parseColor(textBoxCustomization.getBackgroundColor()));
            }
            if (textBoxCustomization.getHeight() != 0) {
                // For example, a height of 45 at density 1.5 gives 67.5; adding 0.5 gives 68.0,
                // which truncates to 68 pixels. A height of zero leaves the field's height
                // unchanged.
                int height = textBoxCustomization.getHeight();
                float density = getResources().getDisplayMetrics().density;
                // Height is given in dp; convert to pixels with rounding
                editText.setHeight((int) ((height * density) + 0.5f));
            }
            // The input type is applied whenever a text box customization exists, before the
            // shared applyTextBoxCustomization step.
            editText.setInputType(textBoxCustomization.getInputType());
            applyTextBoxCustomization(editText, textBoxCustomization);
        }
    }
}
