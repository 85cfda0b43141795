/*
 * Application base that holds the app-wide Dagger component and injects App from it at startup.
 * ApplicationComponentManager calls the supplier only when the component is first requested,
 * building DaggerAppComponent with an ApplicationContextModule wrapping this application. onCreate
 * injects before calling super.onCreate, so App's fields are set once HiltApp.onCreate returns.
 */
package islam.galrivio.presentation;

import android.app.Application;

public abstract class HiltApp extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a repeated hiltInternalInject call skips the second injection.
   */
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltApp.this))
          .build();
    }
  });

  @Override
  public final Object generatedComponent() {
    // Goes through componentManagerHolder so every caller gets the one component the manager
    // builds.
    return componentManagerHolder().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManagerHolder() {
    return componentManager;
  }

  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return componentManagerHolder();
  }

  // Injects the application only once, before the rest of onCreate runs.
  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((AppComponent) generatedComponent()).injectApp((App) this);
    }
  }

  @Override
  public void onCreate() {
    // Must run before super.onCreate so injected fields exist before any later startup code uses
    // them.
    hiltInternalInject();
    super.onCreate();
  }
}
