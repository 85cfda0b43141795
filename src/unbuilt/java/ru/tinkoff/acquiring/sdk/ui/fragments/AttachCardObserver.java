/*
 * Lets one observer class serve two streams by storing a kind, then casting each raw value and
 * handing it, with the fragment, to a matching static handler.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments;

import androidx.lifecycle.Observer;

import ru.tinkoff.acquiring.sdk.models.LoadState;
import ru.tinkoff.acquiring.sdk.models.ScreenState;

/**
 * Observer that forwards load and screen state changes to {@link AttachCardFragment}.
 */
public final class AttachCardObserver implements Observer {

    public final int kind;
    public final AttachCardFragment fragment;

    public AttachCardObserver(AttachCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 expects LoadState; any other kind expects ScreenState, and a value of the wrong
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                AttachCardFragment.onLoadStateChanged(this.fragment, (LoadState) value);
                break;
            default:
                AttachCardFragment.onScreenStateChanged(this.fragment, (ScreenState) value);
        }

    }
}
