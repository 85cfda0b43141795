/*
 * Base screen for one challenge step, tied to a single SDK transaction. onCreate looks up the
 * ChallengeCallback registered under the "sdkTransactionId" extra, reads the serialized
 * SdkUiCustomization, and registers a TransactionClosedReceiver for the transaction-closed action;
 * onDestroy removes that registration again. Subclasses build the views and use styleText and the
 * apply*Customization helpers to colour and size text, buttons and the toolbar. Back, the toolbar
 * cancel item and the cancel action view all go through cancelAndFinish, which tells the callback
 * before finishing. The progressShown flag survives recreation through the saved state, so
 * onResume can show again the blurred progress overlay that showProgressView started.
 */
package ru.lorvimex.tds.sdk.challenge;

import C2.c_2;

import K4.r_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import h.i;

import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.a.ChallengeCallback;
import ru.lorvimex.tds.sdk.a.ChallengeRegistry;
import ru.lorvimex.tds.sdk.transaction.ChallengeView;
import ru.lorvimex.tds.sdk.transaction.TransactionClosedReceiver;
import ru.lorvimex.tds.sdk.progress.ProgressViewHelper;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.ui.customization.SdkButtonCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkTextCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkToolbarCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;
import ru.lorvimex.tds.sdk.ui.view.SdkButton;

public abstract class ChallengeBaseActivity extends i implements ChallengeView {

    /**
     * Built in onCreate for this transaction. The same instance is the key under which the
     * registration is stored and later removed in onDestroy, so it must not be replaced in
     * between.
     */
    public TransactionClosedReceiver closeReceiver;
    /**
     * Holds the last progress dialog shown; onDestroy dismisses it if one exists.
     */
    public ProgressViewHelper progressView;
    /**
     * Looked up in ChallengeRegistry by transaction id. cancelAndFinish and subclasses call it, so
     * it has to be set before any cancel path runs.
     */
    public ChallengeCallback challengeCallback;
    public SdkUiCustomization uiCustomization;
    /**
     * True once showProgressView has run. It is saved under "showProgressView" and restored in
     * onCreate, so onResume shows the overlay again after recreation.
     */
    public boolean progressShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressView = new ProgressViewHelper();

        // Null on a first launch, so the flag stays false; after recreation it restores whether
        // the overlay was showing.
        if (savedInstanceState != null) {
            progressShown = savedInstanceState.getBoolean("showProgressView");
        }

        Intent intent = getIntent();

        String sdkTransactionId = intent.getStringExtra("sdkTransactionId");
        if (sdkTransactionId == null || sdkTransactionId.trim().isEmpty()) {
            Logger.log(LogLevel.ERROR, "Parameter 'sdkTransactionId' not specified. Finishing activity.");
            finish();
        }

        challengeCallback = ChallengeRegistry.getCallback(sdkTransactionId);
        if (challengeCallback == null) {
            Logger.log(LogLevel.ERROR, "Cannot find registered challenge data callback for transaction (sdkId:" + sdkTransactionId + "). Finishing activity.");
            finish();
        }

        closeReceiver = new TransactionClosedReceiver(sdkTransactionId, this);

        // Register the receiver for the transaction-closed broadcast, indexed both by receiver and by action
        c_2 localBroadcastManager = c_2.a(this);
        IntentFilter filter = new IntentFilter("ru.lorvimex.tds.sdk.transaction.TRANSACTION_CLOSED_ACTION");
        // Both maps are changed under the lock on map b, the same lock that onDestroy takes, so
        // the two are updated together.
        synchronized (localBroadcastManager.b) {
            C2.b_2 record = new C2.b_2(filter, closeReceiver);
            // Records for one receiver are kept in a list, created with capacity 1 on first use. A
            // second registration of the same receiver would add a second record.
            ArrayList records = (ArrayList) localBroadcastManager.b.get(closeReceiver);
            if (records == null) {
                records = new ArrayList<>(1);
                localBroadcastManager.b.put(closeReceiver, records);
            }
            records.add(record);
            // The filter holds one action, so this loop adds the record once, to the list for the
            // transaction-closed action.
            for (int index = 0; index < filter.countActions(); index++) {
                String action = filter.getAction(index);
                ArrayList entries = (ArrayList) localBroadcastManager.c.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    localBroadcastManager.c.put(action, entries);
                }
                entries.add(record);
            }
        }

        // Null when the extra is absent; the uses of this field check for null first.
        this.uiCustomization = (SdkUiCustomization) intent.getSerializableExtra("uiCustomization");

        // Keeps the soft keyboard hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dialog is null when no overlay was ever shown. Dismissing it here avoids leaving it
        // attached to a destroyed activity.
        if (progressView.dialog != null) {
            progressView.dialog.dismiss();
        }

        // Unregister the receiver and drop its records from every action list
        c_2 localBroadcastManager = c_2.a(this);
        synchronized (localBroadcastManager.b) {
            // remove returns null when no registration exists, and in that case nothing else is
            // touched.
            ArrayList records = (ArrayList) localBroadcastManager.b.remove(closeReceiver);
            if (records != null) {
                // Each record of this receiver gets flag d set. It is then removed from the
                // per-action lists of every action in its filter.
                for (int index = records.size() - 1; index >= 0; index--) {
                    C2.b_2 record = (C2.b_2) records.get(index);
                    record.d = true;
                    for (int actionIndex = 0; actionIndex < record.a.countActions(); actionIndex++) {
                        String action = record.a.getAction(actionIndex);
                        ArrayList entries = (ArrayList) localBroadcastManager.c.get(action);
                        if (entries != null) {
                            // Walking in reverse lets entries be removed by index without skipping
                            // the one that shifts into the freed slot. Every entry whose receiver
                            // is closeReceiver is dropped, not only the current record.
                            for (int entryIndex = entries.size() - 1; entryIndex >= 0; entryIndex--) {
                                C2.b_2 entry = (C2.b_2) entries.get(entryIndex);
                                if (entry.b == closeReceiver) {
                                    entry.d = true;
                                    entries.remove(entryIndex);
                                }
                            }
                            // An action with no entries left is removed from map c rather than
                            // kept as an empty list.
                            if (entries.size() <= 0) {
                                localBroadcastManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts dp using the display density and truncates. For example, 120 dp at density 2.75
     * gives 330 px, and 10.5 dp at 1.5 gives 15.75, cast to 15.
     */
    public int toPixels(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Blurs a capture of the scrollView with radius 20 at sampling 2. The activity argument only
     * supplies the context; the view is looked up on this activity. Any exception is logged and
     * gives null, which ProgressViewHelper.show accepts by leaving the background image unset.
     */
    public final Bitmap captureBlur(Activity activity) {
        try {
            return Blurry.
                    with(activity).
                    radius(20).
                    sampling(2).
                    capture(findViewById(R.id.scrollView)).
                    get();
        } catch (Exception e) {
            Logger.log(LogLevel.WARNING, "Unable to take screenshot of activity.");
            return null;
        }
    }

    /**
     * Wraps the whole text in one TextAppearanceSpan built from the customization. It returns
     * null, not the plain text, when the text or the customization is missing or empty. A
     * customized font style of 0 counts as unset, so the fontStyle argument is used instead; a
     * null colour or font name leaves that property to the view.
     */
    public CharSequence styleText(CharSequence text, SdkTextCustomization textCustomization, int fontStyle) {
        if (text == null || textCustomization == null || textCustomization.isTextCustomizationEmpty()) {
            return null;
        }

        ColorStateList textColor = (textCustomization.getTextColor() != null) ?
                ColorStateList.valueOf(Color.parseColor(textCustomization.getTextColor())) : null;

        String textFontName = (textCustomization.getTextFontName() != null) ?
                textCustomization.getTextFontName() : null;

        int textFontStyle = (textCustomization.getTextFontStyle() != 0) ?
                textCustomization.getTextFontStyle() : fontStyle;

        // Size converted from sp to px with scaledDensity. For example, 16 at 3.0 gives 48 px. A
        // size of 1 or less gives 0, which keeps the default size.
        int textFontSize = (textCustomization.getTextFontSize() > 1) ?
                (int) (textCustomization.getTextFontSize() * getResources().getDisplayMetrics().scaledDensity) : 0;

        SpannableString stringSpan = new SpannableString(text);
        TextAppearanceSpan textAppearance = new TextAppearanceSpan(textFontName, textFontStyle, textFontSize, textColor, null);

        stringSpan.setSpan(textAppearance, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return stringSpan;
    }

    @Override
    public void onBackPressed() {
        // Back cancels through the callback instead of only closing the screen.
        cancelAndFinish();
    }

    /**
     * Finishes without calling challengeCallback.cancel, unlike cancelAndFinish.
     */
    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the cancel item when it is chosen as a menu item; its action view gets its own
        // click listener in onCreateOptionsMenu.
        if (item.getItemId() == R.id.cancelTitleButton) {
            cancelAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("WrongConstant")
    public void applyTextCustomization(TextView textView, SdkTextCustomization textCustomization) {
        if (textView == null || textCustomization == null || textCustomization.isTextCustomizationEmpty()) {
            return;
        }

        if (textCustomization.getTextColor() != null) {
            textView.setTextColor(Color.parseColor(textCustomization.getTextColor()));
        }

        if (textCustomization.getTextFontSize() > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textCustomization.getTextFontSize());
        }

        if (textCustomization.getTextFontName() != null) {
            textView.setTypeface(Typeface.create(textCustomization.getTextFontName(),
                    textCustomization.getTextFontStyle()));
        }
    }

    /**
     * Replaces the button background with PaintDrawables in a normal and a pressed colour and
     * stores both on the button. challengeButton must be non-null, since only the customization is
     * checked.
     */
    public void applyButtonCustomization(SdkButton challengeButton, SdkButtonCustomization buttonCustomization) {
        if (buttonCustomization == null || buttonCustomization.isEmpty()) {
            return;
        }

        int defaultBackgroundColor;
        // The base colour comes from the theme's colorPrimary. If resolving it throws, a fixed
        // grey is used, and a non-empty customized background colour overrides either one.
        try {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            defaultBackgroundColor = typedValue.data;
        } catch (Exception e) {
            Logger.log(LogLevel.WARNING, "Error getting colorPrimary value", e);
            defaultBackgroundColor = Color.parseColor("#8F8F8F");
        }

        if (!TextUtils.isEmpty(buttonCustomization.getBackgroundColor())) {
            defaultBackgroundColor = Color.parseColor(buttonCustomization.getBackgroundColor());
        }

        // Height is given in dp and converted with the button's own toPixels; 0 keeps the layout
        // height.
        if (buttonCustomization.getHeight() != 0) {
            challengeButton.getLayoutParams().height = challengeButton.toPixels(buttonCustomization.getHeight());
        }

        challengeButton.normalBackground = new PaintDrawable(defaultBackgroundColor);

        // Pressed state: colour channels adjusted by 5, alpha kept
        int pressedColor = challengeButton.adjustColorComponent(defaultBackgroundColor, 5, 0)
                | challengeButton.adjustColorComponent(defaultBackgroundColor, 5, 8);
        pressedColor = challengeButton.adjustColorComponent(defaultBackgroundColor, 5, 16) | pressedColor;
        pressedColor = challengeButton.adjustColorComponent(defaultBackgroundColor, 0, 24) | pressedColor;
        challengeButton.pressedBackground = new PaintDrawable(pressedColor);

        // The dp radius is applied to both drawables so the pressed state keeps the same shape; 0
        // or less leaves square corners.
        if (buttonCustomization.getCornerRadius() > 0) {
            challengeButton.normalBackground.setCornerRadius(challengeButton.toPixels(buttonCustomization.getCornerRadius()));
            challengeButton.pressedBackground.setCornerRadius(challengeButton.toPixels(buttonCustomization.getCornerRadius()));
        }

        // Only the normal drawable is set as the background here; pressedBackground is only stored
        // on the button.
        challengeButton.setBackground(challengeButton.normalBackground);
    }

    /**
     * Does nothing without an action bar, so a subclass has to install its toolbar first. The
     * header text is passed to s before f() is read, and the value of f() is then styled with bold
     * as the fallback when the customization sets no font style.
     */
    public void applyToolbarCustomization() {
        h.a_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (uiCustomization != null && uiCustomization.getToolbarCustomization() != null) {
                SdkToolbarCustomization toolbarCustomization = uiCustomization.getToolbarCustomization();

                if (toolbarCustomization.getHeaderText() != null) {
                    supportActionBar.s(toolbarCustomization.getHeaderText());
                }

                if (toolbarCustomization.getBackgroundColor() != null) {
                    int barBackgroundColor = Color.parseColor(toolbarCustomization.getBackgroundColor());
                    supportActionBar.m(new PaintDrawable(barBackgroundColor));
                }

                if (!toolbarCustomization.isTextCustomizationEmpty()) {
                    CharSequence barTitle = supportActionBar.f();
                    CharSequence formattedBarTitle = styleText(barTitle, toolbarCustomization, Typeface.BOLD);
                    supportActionBar.s(formattedBarTitle);
                }
            }
        }
    }

    /**
     * Notifies the callback before finishing, so challengeCallback must be set.
     */
    public final void cancelAndFinish() {
        challengeCallback.cancel();
        finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void showProgressView() {
        progressShown = true;
        // Locks the screen to its current orientation, portrait or landscape, while still
        // following the sensor within it. This way the screen does not switch between the two
        // while the overlay is up.
        int requestedOrientation = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        setRequestedOrientation(requestedOrientation);

        // The blurred snapshot becomes the overlay background; it can be null.
        Bitmap snapshot = captureBlur((Activity) this);
        String progressBarColor = progressBarColor();

        progressView.show(this, snapshot, progressBarColor);
    }

    /**
     * Returns null when there is no UI customization, no progress bar customization or its
     * colour is empty.
     */
    public final String progressBarColor() {
        if (uiCustomization != null && uiCustomization.getProgressBarCustomization() != null &&
                !TextUtils.isEmpty(uiCustomization.getProgressBarCustomization().getColor())) {
            return uiCustomization.getProgressBarCustomization().getColor();
        } else {
            return null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onCreate under the same key.
        outState.putBoolean("showProgressView", progressShown);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the overlay again after recreation or a return to the foreground while the flag is
        // set. Each call creates a new dialog in progressView.
        if (progressShown) {
            Bitmap snapshot = captureBlur((Activity) this);
            String progressBarColor = progressBarColor();

            progressView.show(this, snapshot, progressBarColor);
        }

        // FLAG_SECURE blocks screenshots and display on non-secure outputs while this window is
        // shown. It is set again on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.challenge_menu, menu);

        MenuItem cancelActionMenuItem = menu.findItem(R.id.cancelTitleButton);
        if (cancelActionMenuItem != null) {
            // The action view must be an SdkButton, or the cast throws.
            SdkButton cancelButton = (SdkButton) cancelActionMenuItem.getActionView();
            cancelButton.setOnClickListener(view -> onCancelClicked(view));

            if (uiCustomization != null && uiCustomization.getToolbarCustomization() != null) {
                SdkToolbarCustomization toolbarCustomization = uiCustomization.getToolbarCustomization();
                if (toolbarCustomization.getButtonText() != null) {
                    cancelButton.setText(toolbarCustomization.getButtonText());
                }
                // The CANCEL customization is applied both as a button customization and, through
                // the cast, as a text customization, so the same object has to be an
                // SdkTextCustomization.
                applyButtonCustomization(cancelButton, uiCustomization.getButtonCustomization(r_2.CANCEL));
                applyTextCustomization(cancelButton, (SdkTextCustomization) uiCustomization.getButtonCustomization(r_2.CANCEL));
            }
        }

        // Returning true makes the menu show.
        return true;
    }

    private void onCancelClicked(View view) {
        cancelAndFinish();
    }

}
