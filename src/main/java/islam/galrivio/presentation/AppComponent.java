/*
 * Injection contract whose injectApp writes an App instance's dependencies into it.
 */
package islam.galrivio.presentation;

public interface AppComponent {

  void injectApp(App app);
}
