/*
 * Allocates four distinct ThirdVariant objects once during class initialization, in order A to D,
 * and each constant keeps its own reference to one of them.
 */
package app.singletons;

public final class ThirdVariant extends ThirdVariantBase {
    public static final app.singletons.ThirdVariant INSTANCE_A;
    public static final app.singletons.ThirdVariant INSTANCE_B;
    public static final app.singletons.ThirdVariant INSTANCE_C;
    public static final app.singletons.ThirdVariant INSTANCE_D;

    static {
        INSTANCE_A = new app.singletons.ThirdVariant();
        INSTANCE_B = new app.singletons.ThirdVariant();
        INSTANCE_C = new app.singletons.ThirdVariant();
        INSTANCE_D = new app.singletons.ThirdVariant();
    }

}
