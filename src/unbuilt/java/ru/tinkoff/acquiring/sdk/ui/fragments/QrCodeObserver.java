/*
 * Lets one observer class serve four streams: the stored kind picks a static handler on the
 * QR-code fragment and the cast applied to each incoming value.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments;

import androidx.lifecycle.Observer;

import ru.tinkoff.acquiring.sdk.models.LoadState;
import ru.tinkoff.acquiring.sdk.models.ScreenState;
import ru.tinkoff.acquiring.sdk.models.SingleEvent;

/**
 * Observer that forwards load state, events, screen state and text changes to {@link BaseQrCodeFragment}.
 */
public final class QrCodeObserver implements Observer {

    public final int kind;
    public final BaseQrCodeFragment fragment;

    public QrCodeObserver(BaseQrCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 0, 1 and 2 take LoadState, SingleEvent and ScreenState; any other kind treats the
        // value as a String, so each observed source needs an instance with its own kind.
        switch (this.kind) {
            case 0:
                BaseQrCodeFragment.onLoadStateChanged(this.fragment, (LoadState) value);
                break;
            case 1:
                BaseQrCodeFragment.onEvent(this.fragment, (SingleEvent) value);
                break;
            case 2:
                BaseQrCodeFragment.onScreenStateChanged(this.fragment, (ScreenState) value);
                break;
            default:
                BaseQrCodeFragment.onTextChanged(this.fragment, (String) value);
        }

    }
}
