package servicesdi;

import android.content.Context;

/** The application context as the services and schedule bindings take it. */
public final class ContextModule {
  private ContextModule() {
  }

  public static Context provideContext(UtilComponent3 module, Context context) {
    return context;
  }
}
