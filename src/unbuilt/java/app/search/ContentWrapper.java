/*
 * Forwards the stored action, text, enabled and defaults to rc.a_2.L each time invoke runs, along
 * with the composer passed in.
 */
package app.search;

import gb.B_2;

import app.widget.util.ButtonComposable;

public final class ContentWrapper implements tb.e_2 {

    public final ButtonComposable action;
    public final String text;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ContentWrapper(ButtonComposable action, String text, boolean enabled, int changed, int defaults) {
        this.action = action;
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        V.o_2 composer = (V.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the stored changed field with bit 0 set, not from changedArg; for
        // example, changed 6 becomes 7 before V.e_2.Z.
        rc.a_2.L(action, text, enabled, composer, V.e_2.Z(changed | 1), defaults);
        return B_2.a;
    }
}
