/*
 * Holds two compile-time string constants, each a base URL.
 */
package ru.galrivio.prayertimes.internal;

public final class ConstantsKt {
   public static final String API_BASE = "https://api.prayerapp.example";
   public static final String DL_BASE = "https://dl.prayerapp.example";
}
