package servicesdi;

import android.content.Context;

import app.routing.UrlRouter;
import feature.WebViewApi;

/** Sends a service's link to the in-app web view, an app route or outside. */
public final class ServiceNavigationUtilModule {
  private ServiceNavigationUtilModule() {
  }

  public static UrlRouter provideServiceNavigationUtil(UtilComponent3 module, Context context, WebViewApi webViewApi) {
    return new UrlRouter(context, webViewApi);
  }
}
