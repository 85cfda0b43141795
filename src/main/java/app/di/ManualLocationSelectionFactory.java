/*
 * Supplies ManualLocationSelectionApi through ApiModule.provideManualLocationSelection, which
 * needs no inputs. Both create and the public constructor yield a factory that keeps only the
 * module and calls it on each get().
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import feature.ManualLocationSelectionApi;
import dagger.internal.Factory;

public final class ManualLocationSelectionFactory implements Factory<ManualLocationSelectionApi> {
  private final ApiModule module;

  public ManualLocationSelectionFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ManualLocationSelectionApi get() {
    return provideManualLocationSelection(module);
  }

  public static ManualLocationSelectionFactory create(ApiModule module) {
    return new ManualLocationSelectionFactory(module);
  }

  public static ManualLocationSelectionApi provideManualLocationSelection(ApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return checkNotNullFromProvides(instance.provideManualLocationSelection());
  }
}
