/*
 * Supplies WebViewApi from ApiModule.provideWebViewApi, which needs no inputs. Each get() calls
 * the module again through the static null-checked method.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import feature.WebViewApi;
import dagger.internal.Factory;

public final class WebViewApiFactory implements Factory<WebViewApi> {
  private final ApiModule module;

  public WebViewApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public WebViewApi get() {
    return provideWebViewApi(module);
  }

  public static WebViewApiFactory create(ApiModule module) {
    return new WebViewApiFactory(module);
  }

  public static WebViewApi provideWebViewApi(ApiModule instance) {
    // A null result throws NullPointerException.
    return checkNotNullFromProvides(instance.provideWebViewApi());
  }
}
