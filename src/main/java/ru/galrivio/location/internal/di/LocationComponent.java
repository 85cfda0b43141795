/*
 * Declares the accessors a location component exposes: analytics, storage, repositories, a utility
 * and two geocoding use cases. Its nested Factory is the only way to obtain one, taking the
 * Android context and an analytics service at creation.
 */
package ru.galrivio.location.internal.di;

import android.content.Context;

import ru.galrivio.location.api.IALocationAnalyticsService;
import ru.galrivio.location.internal.data.repository.LocationAuthorizationRepository;
import ru.galrivio.location.internal.data.repository.LocationRepository;
import ru.galrivio.location.internal.data.repository.PlacemarkRepository;
import ru.galrivio.location.internal.data.storage.LocationStorage;
import ru.galrivio.location.internal.data.utils.LocationUtil;
import ru.galrivio.location.internal.domain.Analytics;
import ru.galrivio.location.internal.domain.ReverseGeocodingUseCase;
import ru.galrivio.location.internal.domain.SearchLocationUseCase;

public interface LocationComponent {

  Analytics getAnalytics();

  LocationAuthorizationRepository getLocationAuthorizationRepository();

  LocationRepository getLocationRepository();

  LocationStorage getLocationStorage();

  LocationUtil getLocationUtil();

  PlacemarkRepository getPlacemarkRepository();

  ReverseGeocodingUseCase getReverseGeocodingUseCase();

  SearchLocationUseCase getSearchLocationUseCase();

  interface Factory {

    /**
     * In the shown implementation the context must be non-null, while analyticsService may be null
     * and is then bound as a null instance.
     */
    LocationComponent create(
        Context context, IALocationAnalyticsService analyticsService);
  }
}
