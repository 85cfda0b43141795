package islam.galrivio.qibla.presentation.state;

import C.D_2;
import C.v_2;
import V.o_2;
import tb.a_2;
import tb.e_2;

/**
 * Two merged composable lambdas with different captures; {@code variant}
 * selects which body runs.
 */
public final class StateMappingInvoker implements e_2 {
    public final Object primary;
    public final int firstCount;
    public final Object secondary;
    public final Object tertiary;
    public final int secondCount;
    public final int thirdCount;
    public final int variant;

    /**
     * Constructor of a lambda expression
     * @param firstCount 4th capture variable of the original lambda expression
     * @param secondCount 5th capture variable of the original lambda expression
     * @param thirdCount 6th capture variable of the original lambda expression
     * @param primary 1st capture variable of the original lambda expression
     * @param secondary 2nd capture variable of the original lambda expression
     * @param tertiary 3rd capture variable of the original lambda expression
     */
    public StateMappingInvoker(
            v_2 primary,
            Integer secondary,
            Integer tertiary,
            int firstCount,
            int secondCount,
            int thirdCount
    ) {
        // This constructor always sets variant to 0, which pairs it with the invokeWarning branch.
        // The other constructor sets 1, so the field types stored here are the ones that branch
        // casts back.
        super();
        variant = 0;
        this.primary = primary;
        // secondary and tertiary are boxed Integers and may be null. The casts in invoke pass null
        // through unchanged.
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
    }

    /**
     * Constructor of a lambda expression
     * @param firstCount 2nd capture variable of the original lambda expression
     * @param secondCount 3rd capture variable of the original lambda expression
     * @param thirdCount 6th capture variable of the original lambda expression
     * @param primary 1st capture variable of the original lambda expression
     * @param secondary 4th capture variable of the original lambda expression
     * @param tertiary 5th capture variable of the original lambda expression
     */
    public StateMappingInvoker(
            D_2 primary,
            int firstCount,
            int secondCount,
            a_2 secondary,
            a_2 tertiary,
            int thirdCount
    ) {
        super();
        // Its parameters come in a different order from the first constructor: the two counts
        // precede the a_2 values, matching the argument order of la.a_2.a.
        variant = 1;
        this.primary = primary;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.thirdCount = thirdCount;
    }

    @Override
    public final Object invoke(Object skiaViewPort, Object gradientType) {
        // Each branch casts the Object fields back to the types its own constructor stored.
        // Setting variant anywhere other than the constructors would make those casts throw
        // ClassCastException.
        switch (variant) {
            case 0: {
                    o_2 gradient = (o_2) skiaViewPort;
                    // A null second argument throws NullPointerException here on unboxing.
                    int fraction = (Integer) gradientType;
                    int secondCount = this.secondCount;
                    int thirdCount = this.thirdCount;
                    return QiblaScreenKt.invokeWarning((v_2) primary, (Integer) secondary, (Integer) tertiary, firstCount, secondCount, thirdCount, gradient, fraction);
                }

            default: {
                    o_2 gradient = (o_2) skiaViewPort;
                    int fraction = (Integer) gradientType;
                    D_2 primary = (D_2) this.primary;
                    a_2 secondary = (a_2) this.secondary;
                    a_2 tertiary = (a_2) this.tertiary;
                    int thirdCount = this.thirdCount;
                    return la.a_2.a(primary, firstCount, this.secondCount, secondary, tertiary, thirdCount, gradient, fraction);
                }
        }
    }
}
