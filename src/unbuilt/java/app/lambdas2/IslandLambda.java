/*
 * Packs the arguments for one of two calls so that a caller can run it later through the
 * two-argument invoke of tb.e_2. The constructor used fixes kind. The List-first one sets 0 and
 * leads to ScheduleScreenKt.invokeDrawRowItems, and the long-first one sets 1 and leads to
 * IslandWithBrandingKt.invokeIslandWithBranding. Each call gets the stored values and then both
 * invoke arguments.
 */
package app.lambdas2;

import V.o_2;

import java.util.List;

import ru.galrivio.prayertimes.internal.presentation.composeview.IslandWithBrandingKt;

public final class IslandLambda implements tb.e_2{
    public final int kind;
    public final long startTime;
    public final long endTime;
    public final int position;
    /**
     * Holds a List for kind 0 and an Integer for kind 1; because the overload sets kind and the
     * fields are final, the cast in invoke matches the type.
     */
    public final Object brandingValue;

    public IslandLambda(long startTime, long endTime, Integer brandingValue, int position) {
        this.kind = 1;
        this.startTime = startTime;
        this.endTime = endTime;
        this.brandingValue = brandingValue;
        this.position = position;
    }

    public IslandLambda(List brandingValue, long startTime, long endTime, int position) {
        this.kind = 0;
        this.brandingValue = brandingValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.position = position;
    }

    @Override
    public final Object invoke(Object objecta0, Object objecta1) {
        switch (this.kind) {
            case 0:
                o_2 a0 = (o_2) objecta0;
                // Unboxing a null second argument throws NullPointerException here.
                int flags = (Integer) objecta1;
                List list = (List) this.brandingValue;
                long l = this.endTime;
                int position = this.position;
                
                Object invokedDrawRowItems = ScheduleScreenKt.invokeDrawRowItems(list, this.startTime, l, position, a0, flags);
                return invokedDrawRowItems;
            default:
                o_2 a1 = (o_2) objecta0;
                int flags2 = (Integer) objecta1;
                Integer IslandModel = (Integer) this.brandingValue;
                int position2 = this.position;
                
                Object IslandWithBranding = IslandWithBrandingKt.invokeIslandWithBranding(this.startTime, this.endTime, IslandModel, position2, a1, flags2);
                return IslandWithBranding;
        }
    }
}
