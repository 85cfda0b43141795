/*
 * Value pair of handle and background colors stored as longs, with equality, hashing and printing
 * based on both.
 */
package app.selection;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor
    ) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }

        SelectionColors selectionColors = (SelectionColors) obj;
        // Colors are compared through p0.s_2.c rather than with ==, and the handle color is
        // checked before the background.
        if (!p0.s_2.c(handleColor, selectionColors.handleColor)) {
            return false;
        }
        if (!p0.s_2.c(backgroundColor, selectionColors.backgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = p0.s_2.h;
        result = Long.hashCode(handleColor);
        // The result is 31 times the handle's Long hash plus the background's Long hash.
        result = (31 * result) + Long.hashCode(backgroundColor);

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // The handle color and the separator are handed to n1.c_2.n together with the builder. The
        // background is then formatted through p0.s_2.i, and the text is closed with ')'.
        n1.c_2.n(
                this.handleColor,
                ", selectionBackgroundColor=",
                sb
        );
        sb.append(p0.s_2.i(this.backgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
