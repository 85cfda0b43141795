/*
 * Builds LocationUtil objects from a Context that a Provider supplies lazily: get() pulls the
 * context on each call and passes it to newInstance, so every call yields a fresh LocationUtil.
 */
package ru.galrivio.location.internal.data.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocationUtil_Factory implements Factory {
  private final Provider contextProvider;

  public LocationUtil_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUtil get() {
    return newInstance((Context) contextProvider.get());
  }

  public static LocationUtil_Factory create(Provider contextProvider) {
    return new LocationUtil_Factory(contextProvider);
  }

  public static LocationUtil newInstance(Context context) {
    return new LocationUtil(context);
  }
}
