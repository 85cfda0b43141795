/*
 * Wires the location feature's object graph with Dagger. factory() returns a Factory whose
 * create() checks the context and builds one LocationComponentImpl. Its constructor stores the
 * context and runs initialize(), which wraps the context and the optional analytics service in
 * instance providers and layers cached providers over them, one per component. The accessors then
 * either read those cached objects or build fresh repositories, utilities and use cases around
 * them on every call.
 */
package ru.galrivio.location.internal.di;

import android.content.Context;

import java.util.Objects;

import ru.galrivio.location.api.IALocationAnalyticsService;
import ru.galrivio.location.internal.data.repository.AndroidGeocoderRepository;
import ru.galrivio.location.internal.data.repository.LocationAuthorizationRepository;
import ru.galrivio.location.internal.data.repository.LocationRepository;
import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository;
import ru.galrivio.location.internal.data.repository.PlacemarkRepository;
import ru.galrivio.location.internal.data.storage.LocationStorage;
import ru.galrivio.location.internal.data.storage.PlacemarkStorage;
import ru.galrivio.location.internal.data.utils.LocationUtil;
import ru.galrivio.location.internal.domain.Analytics;
import ru.galrivio.location.internal.domain.ReverseGeocodingUseCase;
import ru.galrivio.location.internal.domain.SearchLocationUseCase;
import ru.galrivio.location.internal.utils.LocationProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerLocationComponent {

  private DaggerLocationComponent() {}

  public static LocationComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements LocationComponent.Factory {
    private Factory() {}

    @Override
    public LocationComponent create(Context context, IALocationAnalyticsService analyticsService) {
      // A null context fails here with NullPointerException before any provider is built, while a
      // null analytics service is allowed through.
      Objects.requireNonNull(context);
      return new LocationComponentImpl(new LocationModule(), context, analyticsService);
    }
  }

  public static final class LocationComponentImpl implements LocationComponent {
    private Provider applicationContextProvider;

    private Provider iaLocationAnalyticsServiceProvider;

    /**
     * Cached per component by DoubleCheck, so the same LocationProvider reaches Analytics and both
     * use cases.
     */
    private Provider provideLocationProvider;

    private Provider provideAnalyticsProvider;

    private Provider provideLocationStorageProvider;

    private Provider providePlacemarkStorageProvider;

    private Provider provideOSMGeocoderRepositoryProvider;

    private final LocationComponentImpl locationComponentImpl = this;

    private final Context applicationContext;

    private LocationComponentImpl(
        LocationModule locationModule,
        Context applicationContextParam,
        IALocationAnalyticsService analyticsService) {

      // The context is also kept outside any provider because the unscoped accessors below
      // construct objects from it directly.
      this.applicationContext = applicationContextParam;
      initialize(locationModule, applicationContextParam, analyticsService);
    }

    /**
     * Unscoped: each use-case request gets its own AndroidGeocoderRepository.
     */
    private AndroidGeocoderRepository androidGeocoderRepository() {
      return new AndroidGeocoderRepository(applicationContext);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final LocationModule locationModule,
        final Context applicationContextParam,
        final IALocationAnalyticsService analyticsService) {
      // A missing analytics service is bound to the shared null instance factory
      this.iaLocationAnalyticsServiceProvider =
          analyticsService == null ? InstanceFactory.createNullable(null) : InstanceFactory.create(analyticsService);

      if (applicationContextParam == null) {
        throw new NullPointerException("instance cannot be null");
      }
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      // Each DoubleCheck wrapper calls its module factory once, on the first get(), and returns
      // that same object afterwards for this component.
      this.provideLocationProvider =
          DoubleCheck.provider(
              LocationModule_ProvideLocationProviderFactory.create(
                  locationModule, applicationContextProvider));
      // Must be assigned after provideLocationProvider because the factory captures that field's
      // current value; built earlier it would receive a null provider.
      this.provideAnalyticsProvider =
          DoubleCheck.provider(
              LocationModule_ProvideAnalyticsFactory.create(
                  locationModule,
                  iaLocationAnalyticsServiceProvider,
                  provideLocationProvider));
      this.provideLocationStorageProvider =
          DoubleCheck.provider(
              LocationModule_ProvideLocationStorageFactory.create(
                  locationModule, applicationContextProvider));
      this.providePlacemarkStorageProvider =
          DoubleCheck.provider(
              LocationModule_ProvidePlacemarkStorageFactory.create(
                  locationModule, applicationContextProvider));
      // Needs no context, because the module builds the OSM repository from no other bound input.
      this.provideOSMGeocoderRepositoryProvider =
          DoubleCheck.provider(
              LocationModule_ProvideOSMGeocoderRepositoryFactory.create(locationModule));
    }

    @Override
    public Analytics getAnalytics() {
      // The cast is needed because the provider fields are raw types.
      return (Analytics) provideAnalyticsProvider.get();
    }

    @Override
    public LocationAuthorizationRepository getLocationAuthorizationRepository() {
      // A new repository on each call, pairing the component's cached LocationStorage with a fresh
      // LocationUtil from getLocationUtil().
      return new LocationAuthorizationRepository((LocationStorage) provideLocationStorageProvider.get(), getLocationUtil());
    }

    @Override
    public LocationRepository getLocationRepository() {
      return new LocationRepository(applicationContext);
    }

    @Override
    public LocationStorage getLocationStorage() {
      return (LocationStorage) provideLocationStorageProvider.get();
    }

    @Override
    public LocationUtil getLocationUtil() {
      // Each call returns a new LocationUtil, so callers should not rely on identity between
      // calls.
      return new LocationUtil(applicationContext);
    }

    @Override
    public PlacemarkRepository getPlacemarkRepository() {
      // A new repository per call over the single cached PlacemarkStorage.
      return new PlacemarkRepository((PlacemarkStorage) providePlacemarkStorageProvider.get());
    }

    @Override
    public ReverseGeocodingUseCase getReverseGeocodingUseCase() {
      // The use case gets a fresh Android geocoder but shares the cached OSM repository, location
      // provider and analytics with every other use case from this component.
      return new ReverseGeocodingUseCase(
          androidGeocoderRepository(),
          (OSMGeocoderRepository) provideOSMGeocoderRepositoryProvider.get(),
          (LocationProvider) provideLocationProvider.get(),
          (Analytics) provideAnalyticsProvider.get());
    }

    @Override
    public SearchLocationUseCase getSearchLocationUseCase() {
      // Same wiring as the reverse-geocoding use case.
      return new SearchLocationUseCase(
          androidGeocoderRepository(),
          (OSMGeocoderRepository) provideOSMGeocoderRepositoryProvider.get(),
          (LocationProvider) provideLocationProvider.get(),
          (Analytics) provideAnalyticsProvider.get());
    }
  }
}
