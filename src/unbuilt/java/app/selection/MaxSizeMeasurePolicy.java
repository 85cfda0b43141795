/*
 * Stateless layout rule shared through INSTANCE. Every child gets the same incoming constraint,
 * and the placeables keep child order when they are handed to F0.V_2 for placement.
 */
package app.selection;

import java.util.ArrayList;
import java.util.List;

// Measures all children and sizes the layout to the largest width and height.
public final class MaxSizeMeasurePolicy implements F0.J_2 {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final F0.K_2 k(F0.L_2 measureScope, List list, long constraint) {
        List placeables = new ArrayList<>(list.size());
        int n = list.size();
        for (int i = 0; i < n; ++i) {
            F0.I_2 measurable = (F0.I_2) list.get(i);
            placeables.add(measurable.a(constraint));
        }

        // Width and height start at 0, so no children gives a 0 by 0 layout. Children of 40x10 and
        // 20x30 give 40x30.
        Integer width = 0;
        for (Object placeableItem : placeables) {
            int pos = ((F0.T_2) placeableItem).a;
            width = Math.max(width, pos);
        }

        Integer height = 0;
        for (Object placeableItem : placeables) {
            int pos = ((F0.T_2) placeableItem).b;
            height = Math.max(height, pos);
        }

        return measureScope.D(width, height, hb.u_2.a, new F0.V_2(2, placeables));
    }
}
