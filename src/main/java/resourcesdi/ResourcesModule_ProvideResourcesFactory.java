/*
 * Supplies the view models' string source, an Android provider that reads the app's string
 * resources.
 */
package resourcesdi;

import android.content.Context;

import resources.AndroidResourceProvider;
import resources.ResourceProvider;

/** The app's string source for the view models. */
public final class ResourcesModule_ProvideResourcesFactory {
  private ResourcesModule_ProvideResourcesFactory() {
  }

  /**
   * Each call returns a new provider over the given context.
   */
  public static ResourceProvider provideResources(RamadanFastingTimeComposeModule module, Context context) {
    return new AndroidResourceProvider(context);
  }
}
