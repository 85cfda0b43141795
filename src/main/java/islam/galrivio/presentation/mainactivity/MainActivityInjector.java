/*
 * Contract for a component that can fill a MainActivity's injected fields.
 */
package islam.galrivio.presentation.mainactivity;

public interface MainActivityInjector {
    public abstract void injectMainActivity(MainActivity mainActivity);
}
