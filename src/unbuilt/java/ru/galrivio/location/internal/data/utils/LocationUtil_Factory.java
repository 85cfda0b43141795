package ru.galrivio.location.internal.data.utils;

import android.content.Context;

import fb.a_2;

import x8.d_2;

/**
 * Builds a new LocationUtil on every get() call from the context provider. No instance is kept
 * between calls.
 */
public final class LocationUtil_Factory implements d_2 {
  private final a_2 contextProvider;

  public LocationUtil_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUtil get() {
    return newInstance((Context) contextProvider.get());
  }

  public static LocationUtil_Factory create(a_2 contextProvider) {
    return new LocationUtil_Factory(contextProvider);
  }

  public static LocationUtil newInstance(Context context) {
    return new LocationUtil(context);
  }
}
