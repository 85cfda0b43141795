/*
 * Out-of-band challenge screen. onCreate builds the info text, additional info and label, styled
 * when a UI customization exists, and passes them to an OutOfBandChallengeFragment in
 * challengeFragmentContainer. Pressing submit sends no data to the challenge callback.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.challenge.NativeChallengeActivity;
import ru.lorvimex.tds.sdk.fragment.OutOfBandChallengeFragment;
import ru.lorvimex.tds.sdk.model.ConfirmChoice;
import ru.lorvimex.tds.sdk.model.MessageVersion;

public class OutOfBandChallengeActivity extends NativeChallengeActivity {
    private void onSubmitClicked(View view) {
        showProgressView();
        // There is no user input on this screen, so the data is null. The fourth argument is true
        // here, while the text and select screens pass false.
        this.challengeCallback.submit(this, null, ConfirmChoice.NO, true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        CharSequence infoText;
        CharSequence addInfo;
        CharSequence infoLabel;
        super.onCreate(bundle);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("messageVersion");
        // Without a customization the raw intent strings are passed on, and a missing extra stays
        // null.
        if (this.uiCustomization != null) {
            infoText = styleText(intent.getStringExtra("challengeInfoText"), this.uiCustomization.getLabelCustomization(), 0);
            addInfo = styleText(intent.getStringExtra("challengeAddInfo"), this.uiCustomization.getLabelCustomization(), 0);
            infoLabel = styleText(intent.getStringExtra("challengeInfoLabel"), this.uiCustomization.getLabelCustomization(), 1);
        } else {
            infoText = intent.getStringExtra("challengeInfoText");
            addInfo = intent.getStringExtra("challengeAddInfo");
            infoLabel = intent.getStringExtra("challengeInfoLabel");
        }
        Fragment outOfBandChallengeFragment = new OutOfBandChallengeFragment();
        Bundle arguments = new Bundle();
        arguments.putCharSequence("challengeInfoText", infoText);
        arguments.putCharSequence("challengeAddInfo", addInfo);
        // The label reaches the fragment only when the intent's message version equals the V2_1_0
        // string; for any other or missing version the fragment gets no label argument.
        if (MessageVersion.V2_1_0.strValue.equals(stringExtra)) {
            arguments.putCharSequence("challengeInfoLabel", infoLabel);
        }
        outOfBandChallengeFragment.setArguments(arguments);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.d(outOfBandChallengeFragment, R.id.challengeFragmentContainer);
        transaction.f(false);
        this.submitButton.setOnClickListener(this::onSubmitClicked);
    }
}
