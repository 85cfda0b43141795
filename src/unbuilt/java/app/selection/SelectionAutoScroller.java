/*
 * Computes a long from a c1.i position, the scroll state's offset and a density-based term. It
 * remembers the last usable scroll offset between calls.
 */
package app.selection;

public final class SelectionAutoScroller implements g1.v_2 {
    public final i0.c_2 density;
    public final ScrollState scrollState;

    /**
     * Starts at 0 and stands in for the scroll offset whenever the current offset is unspecified,
     * including on the first call.
     */
    public long lastOffset = 0;

    public SelectionAutoScroller(i0.c_2 density, ScrollState scrollState) {
        this.density = density;
        this.scrollState = scrollState;
    }

    @Override
    public final long a(c1.i position, long windowSize, c1.k_2 bounds, long contentSize) {
        long delta = scrollState.currentOffset();
        // Fall back to the last known offset when the current one is unspecified.
        if (!rc.a_2.v0(delta)) {
            delta = lastOffset;
        }
        lastOffset = delta;

        long durationMillis = density.a(contentSize, 0, bounds);
        long natsOffset = uc.r_2.a(position.a, position.b);
        natsOffset = c1.h_2.c(natsOffset, uc.r_2.J(delta));
        natsOffset = c1.h_2.c(natsOffset, durationMillis);

        return natsOffset;
    }
}
