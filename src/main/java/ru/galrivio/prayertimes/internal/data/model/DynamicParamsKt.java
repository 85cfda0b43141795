/*
 * Supplies the default per-prayer-time offsets as a map from TimeNames to a Double. Fourteen names
 * are listed, and each maps to 0.0, so applying these defaults leaves every listed time unchanged.
 */
package ru.galrivio.prayertimes.internal.data.model;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

import ru.galrivio.prayertimes.api.models.TimeNames;

public final class DynamicParamsKt {
   /**
    * Builds a new read-only map on every call instead of caching one. Any TimeNames constant
    * missing from this list has no key, so a lookup for it returns null rather than 0.0.
    */
   public static final Map<TimeNames, Double> getOffsets() {
      // A map built by mapOf from pairs keeps the order the pairs are listed in, so iteration runs
      // IMSAK first and QIYAM last.
      return MapsKt.mapOf(
         new Pair[]{
            new Pair(TimeNames.IMSAK, 0.0),
            new Pair(TimeNames.FAJR, 0.0),
            new Pair(TimeNames.SUNRISE, 0.0),
            new Pair(TimeNames.DUHA, 0.0),
            new Pair(TimeNames.AL_DAWHA_AL_KUBRĀ, 0.0),
            new Pair(TimeNames.ZENITH, 0.0),
            new Pair(TimeNames.DHUHR, 0.0),
            new Pair(TimeNames.ASR, 0.0),
            new Pair(TimeNames.KARĀHAH, 0.0),
            new Pair(TimeNames.SUNSET, 0.0),
            new Pair(TimeNames.MAGHRIB, 0.0),
            new Pair(TimeNames.ISHA, 0.0),
            new Pair(TimeNames.MIDNIGHT, 0.0),
            new Pair(TimeNames.QIYAM, 0.0)
         }
      );
   }
}
