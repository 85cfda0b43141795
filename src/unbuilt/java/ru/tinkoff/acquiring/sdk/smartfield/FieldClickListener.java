/*
 * Passes both the owning field view and the clicked view to a static clear handler on one of two
 * button classes.
 */
package ru.tinkoff.acquiring.sdk.smartfield;

import android.view.View;

/**
 * Click listener for a field's clear button; {@link #kind} selects the button type.
 */
public final class FieldClickListener implements View.OnClickListener {

    public final int kind;
    public final AcqTextFieldView fieldView;

    public FieldClickListener(AcqTextFieldView fieldView, int kind) {
        this.kind = kind;
        this.fieldView = fieldView;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects BaubleClearButton; every other value, negatives included, selects
        // BaubleClearOrScanButton.
        switch (this.kind) {
            case 0:
                BaubleClearButton.handleClearClick(this.fieldView, view);
                break;
            default:
                BaubleClearOrScanButton.handleClearClick(this.fieldView, view);
        }

    }
}
