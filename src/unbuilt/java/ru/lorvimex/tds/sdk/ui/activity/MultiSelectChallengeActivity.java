/*
 * Native multi-select challenge screen. onCreate styles the label when a UI customization exists
 * and passes it, with the select options from the intent, to a MultiSelectChallengeFragment placed
 * in challengeFragmentContainer. On submit, the tags of all checked boxes in
 * challengeSelectInfoGroup are joined by ChallengeInfoFormatter and sent to the challenge
 * callback.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.challenge.NativeChallengeActivity;
import ru.lorvimex.tds.sdk.fragment.MultiSelectChallengeFragment;
import ru.lorvimex.tds.sdk.model.ConfirmChoice;
import ru.lorvimex.tds.sdk.util.ChallengeInfoFormatter;

public class MultiSelectChallengeActivity extends NativeChallengeActivity {
    private void onSubmitClicked(View view) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.challengeSelectInfoGroup);
        // Without the options group no selection can be read, so the challenge is cancelled
        // instead of submitted.
        if (linearLayout == null) {
            this.challengeCallback.cancel();
            return;
        }
        ArrayList<String> arrayList = new ArrayList();
        // Every child is cast to CheckBox and its tag to String, so the group must hold only check
        // boxes tagged with strings. Children are visited in layout order, which sets the order of
        // the submitted values.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) linearLayout.getChildAt(i);
            if (checkBox.isChecked()) {
                arrayList.add((String) checkBox.getTag());
            }
        }
        showProgressView();
        // With nothing checked, an empty list is formatted and still submitted.
        this.challengeCallback.submit(this, ChallengeInfoFormatter.format(arrayList), ConfirmChoice.NO, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        CharSequence charSequence;
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (this.uiCustomization != null) {
            charSequence = styleText(intent.getStringExtra("challengeInfoLabel"), this.uiCustomization.getLabelCustomization(), 0);
        } else {
            charSequence = intent.getStringExtra("challengeInfoLabel");
        }
        Bundle arguments = new Bundle();
        arguments.putCharSequence("challengeInfoLabel", charSequence);
        arguments.putParcelableArrayList("challengeSelectInfo", intent.getParcelableArrayListExtra("challengeSelectInfo"));
        Fragment multiSelectChallengeFragment = new MultiSelectChallengeFragment();
        multiSelectChallengeFragment.setArguments(arguments);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.d(multiSelectChallengeFragment, R.id.challengeFragmentContainer);
        transaction.f(false);
        this.submitButton.setOnClickListener(this::onSubmitClicked);
    }
}
