/*
 * Creates three separate FirstVariant objects once, during class initialization, and exposes them
 * as constants. Since each comes from its own new, the three fields never share a reference.
 */
package app.singletons;

public final class FirstVariant extends FirstVariantBase{
    public static final app.singletons.FirstVariant INSTANCE;
    public static final app.singletons.FirstVariant SECOND_INSTANCE;
    public static final app.singletons.FirstVariant THIRD_INSTANCE;
    static {
        INSTANCE = new app.singletons.FirstVariant();
        FirstVariant second = new app.singletons.FirstVariant();
        SECOND_INSTANCE = second;
        FirstVariant third = new app.singletons.FirstVariant();
        THIRD_INSTANCE = third;
    }
}
