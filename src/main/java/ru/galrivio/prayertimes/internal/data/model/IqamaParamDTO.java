/*
 * Carries an iqama setting as an offset, a fixed time, or both, with no fields changed after
 * construction.
 */
package ru.galrivio.prayertimes.internal.data.model;

public final class IqamaParamDTO {
   /**
    * A boxed Long, so it can be null. The constructor does not check that exactly one of offset
    * and fixedTime is set.
    */
   private final Long offset;
   private final IqamaFixedTime fixedTime;
   public static final int $stable = 0;

   public IqamaParamDTO(Long offset, IqamaFixedTime fixedTime) {
      super();
      this.offset = offset;
      this.fixedTime = fixedTime;
   }

   public final IqamaFixedTime getFixedTime() {
      return this.fixedTime;
   }

   public final Long getOffset() {
      return this.offset;
   }
}
