/*
 * Abstract application-level component: it injects App through AppComponent, hands out builders
 * for activity-retained and service child components, and exposes the set Hilt checks to opt out
 * of its fragment getContext fix.
 */
package islam.galrivio.presentation;

import java.util.Set;

public abstract class ApplicationGeneratedComponent implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AppComponent {
  @Override
  public abstract void injectApp(App app);

  @Override
  public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

  public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();

  public abstract Set getDisableFragmentGetContextFix();
}
