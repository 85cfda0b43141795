/*
 * Defines two OffsetCalculator strategies, START and END, plus four N2.e_2 constants built with
 * codes 5 to 8. For either kind, computeOffset reads the Q0.F_2 held in the selectable's e field.
 */
package app.selection;

import K.X_2;

public final class OffsetStrategy implements OffsetCalculator {
    public static final OffsetStrategy END;
    public static final N2.e_2 LINE_END;
    public static final N2.e_2 LINE_START;
    public static final N2.e_2 TEXT_END;
    public static final N2.e_2 TEXT_START;
    public static final OffsetStrategy START;

    public final int kind;

    static {
        START = new OffsetStrategy(0);
        END = new OffsetStrategy(1);
        LINE_START = new N2.e_2(5);
        LINE_END = new N2.e_2(6);
        TEXT_START = new N2.e_2(7);
        TEXT_END = new N2.e_2(8);
    }

    public OffsetStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public long computeOffset(J8.c_2 selectable, int offset) {
        // Only kind 0 has its own branch; END and every other kind go through default and return
        // layout.k(offset).
        switch (kind) {
            default:
                Q0.F_2 layout = (Q0.F_2) selectable.e;
                return layout.k(offset);
            case 0:
                Q0.F_2 layoutResult = (Q0.F_2) selectable.e;
                final String text = layoutResult.a.a.a;
                return uc.e_2.e(X_2.s(text, offset), X_2.r(text, offset));
        }
    }
}
