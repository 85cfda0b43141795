package ru.tinkoff.acquiring.sdk.smartfield;

/**
 * Runnable that forwards to one of several posted actions, chosen by {@link #kind}.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 needs a SymbolCounter target. Every other kind casts the target to AcqEditText,
        // so a wrong pairing fails when run.
        switch (this.kind) {
            case 0:
                AcqTextFieldView.SymbolCounter.runPosted((AcqTextFieldView.SymbolCounter) this.target);
                break;
            default:
                AcqEditText.runPosted((AcqEditText) this.target);
        }

    }
}
