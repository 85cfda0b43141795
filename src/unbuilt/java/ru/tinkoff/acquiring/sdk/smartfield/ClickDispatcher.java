/*
 * Stores a target of varying type and, on each click, casts it to whatever the selected static
 * handler takes, passing the clicked view along; three handlers are reachable.
 */
package ru.tinkoff.acquiring.sdk.smartfield;

import android.view.View;

import ru.tinkoff.acquiring.sdk.cardscanners.delegate.CardScannerWrapper;

import callback.Context2;

/**
 * Click listener that forwards the click to one of several handlers, chosen by {@link #kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 0 and 1 fall to the scan handler, and a target that does not match its
        // branch's cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                AcqTextFieldView.handleClick((Context2) this.target, view);
                break;
            case 1:
                AcqTextInputLayout.handleClick((Context2) this.target, view);
                break;
            default:
                BaubleClearOrScanButton.handleScanClick((CardScannerWrapper) this.target, view);
        }

    }
}
