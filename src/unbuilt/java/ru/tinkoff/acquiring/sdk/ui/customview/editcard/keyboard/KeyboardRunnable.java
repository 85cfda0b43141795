package ru.tinkoff.acquiring.sdk.ui.customview.editcard.keyboard;

/**
 * Runnable that forwards to one of the keyboard's posted actions, chosen by {@link #kind}.
 */
public final class KeyboardRunnable implements Runnable {

    public final int kind;
    public final SecureKeyboard keyboard;

    public KeyboardRunnable(SecureKeyboard keyboard, int kind) {
        this.kind = kind;
        this.keyboard = keyboard;
    }

    @Override
    public final void run() {
        // Kind 0 runs the primary posted action. Every other kind runs the secondary one, so only
        // 0 is special.
        switch (this.kind) {
            case 0:
                SecureKeyboard.runPostedPrimary(this.keyboard);
                break;
            default:
                SecureKeyboard.runPostedSecondary(this.keyboard);
        }

    }
}
