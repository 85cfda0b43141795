/*
 * Immutable iqama setting that pairs a boxed offset with a fixed time. The constructor takes the
 * offset first and stores both unchecked, so either may be null and nothing reconciles the two.
 */
package ru.galrivio.prayertimes.internal.prayertime.model;

public final class IqamaParamDTO {

    public static final int $stable = 0;
    private final IqamaFixedTime fixedTime;
    private final Long offset;

    public IqamaParamDTO(Long offset, IqamaFixedTime fixedTime) {
        this.offset = offset;
        this.fixedTime = fixedTime;
    }

    public final IqamaFixedTime getFixedTime() {
        return fixedTime;
    }

    public final Long getOffset() {
        return offset;
    }

}
