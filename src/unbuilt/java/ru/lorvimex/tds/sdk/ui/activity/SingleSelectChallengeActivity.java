/*
 * Native single-select challenge screen. onCreate styles the label when a UI customization exists
 * and passes it, with the select options from the intent, to a SingleSelectChallengeFragment in
 * challengeFragmentContainer. On submit, the string tag of the checked radio button is sent to the
 * challenge callback.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.challenge.NativeChallengeActivity;
import ru.lorvimex.tds.sdk.fragment.SingleSelectChallengeFragment;
import ru.lorvimex.tds.sdk.model.ConfirmChoice;

public class SingleSelectChallengeActivity extends NativeChallengeActivity {
    private void onSubmitClicked(View view) {
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.challengeSelectInfoRadioGroup);
        // A missing radio group means no choice can be read, so the challenge is cancelled.
        if (radioGroup == null) {
            this.challengeCallback.cancel();
            return;
        }
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton;
        String tag = null;
        // RadioGroup reports -1 when nothing is checked, so tag stays null and null is still
        // submitted. The same happens if the checked ID has no matching view.
        if (checkedRadioButtonId >= 0 && (radioButton = (RadioButton) findViewById(checkedRadioButtonId)) != null) {
            tag = (String) radioButton.getTag();
        }
        showProgressView();
        this.challengeCallback.submit(this, tag, ConfirmChoice.NO, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        CharSequence charSequence;
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Without a customization the raw label string, possibly null, is passed to the fragment.
        if (this.uiCustomization != null) {
            charSequence = styleText(intent.getStringExtra("challengeInfoLabel"), this.uiCustomization.getLabelCustomization(), 0);
        } else {
            charSequence = intent.getStringExtra("challengeInfoLabel");
        }
        Fragment singleSelectChallengeFragment = new SingleSelectChallengeFragment();
        Bundle arguments = new Bundle();
        arguments.putCharSequence("challengeInfoLabel", charSequence);
        arguments.putParcelableArrayList("challengeSelectInfo", intent.getParcelableArrayListExtra("challengeSelectInfo"));
        singleSelectChallengeFragment.setArguments(arguments);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.d(singleSelectChallengeFragment, R.id.challengeFragmentContainer);
        transaction.f(false);
        this.submitButton.setOnClickListener(this::onSubmitClicked);
    }
}
