package servicesdi;

import android.content.Context;

import app.marker.MarkerUiMapper;

/** Maps the services' data to their rows. */
public final class ServiceUiMapperModule {
  private ServiceUiMapperModule() {
  }

  public static MarkerUiMapper provideServiceUIMapper(UtilComponent3 module, Context context) {
    return new MarkerUiMapper(context);
  }
}
