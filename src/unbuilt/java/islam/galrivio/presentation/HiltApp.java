package islam.galrivio.presentation;

import android.app.Application;

public abstract class HiltApp extends Application implements w8.b_2 {
  private boolean injected = false;

  /**
   * The component is built with this application passed in as the application context module.
   */
  private final u8.g_2 componentManager = new u8.g_2(new u8.h_2() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationContextModule(new v8.a_2(HiltApp.this))
          .build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManagerHolder().generatedComponent();
  }

  public final u8.g_2 componentManagerHolder() {
    return componentManager;
  }

  public w8.b_2 componentManager() {
    return componentManagerHolder();
  }

  // Injects the application only once, before the rest of onCreate runs.
  public void hiltInternalInject() {
    // The flag is set before injecting, so a reentrant call during injection does not inject a
    // second time.
    if (!injected) {
      injected = true;
      ((AppComponent) generatedComponent()).injectApp((App) this);
    }
  }

  /**
   * Injection runs before super.onCreate, so App code that calls super.onCreate first already sees
   * its fields set.
   */
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }
}
