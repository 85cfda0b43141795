/*
 * Value type with three float paddings that its only constructor fixes at 4, 8 and 24. equals
 * compares them pair by pair through c1.e_2.a, hashCode folds them together, and toString prints
 * each one through c1.e_2.b.
 */
package app.ui.theme;

public final class AppShapes {
    public final float paddingSmall;
    public final float paddingMedium;
    public final float paddingLarge;

    public AppShapes() {
        this.paddingSmall = 4;
        this.paddingMedium = 8;
        this.paddingLarge = 24;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppShapes)) {
            return false;
        } else {
            AppShapes shapes = (AppShapes)other;
            // Checks small, then medium, then large, and returns false at the first pair that
            // c1.e_2.a rejects.
            if (!c1.e_2.a(this.paddingSmall, ((AppShapes)other).paddingSmall)) {
                return false;
            } else if (!c1.e_2.a(this.paddingMedium, shapes.paddingMedium)) {
                return false;
            } else {
                return c1.e_2.a(this.paddingLarge, shapes.paddingLarge);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the small padding's hash, multiplies it by 31 and hands it with the medium
        // padding and 31 to n1.c_2.b, then adds the large padding's hash without a further
        // multiply.
        int result = Float.hashCode(this.paddingSmall);
        result = n1.c_2.b(result * 31, this.paddingMedium, 31);
        return Float.hashCode(this.paddingLarge) + result;
    }

    @Override
    public final String toString() {
        return "AppShapes(paddingSmall=" + c1.e_2.b(this.paddingSmall) + ", paddingMedium=" + c1.e_2.b(this.paddingMedium) + ", paddingLarge=" + c1.e_2.b(this.paddingLarge) + ")";
    }
}
