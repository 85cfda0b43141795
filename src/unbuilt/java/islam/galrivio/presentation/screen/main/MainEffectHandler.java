/*
 * One-argument callback that casts its input to w_2 and hands it, together with the stored state,
 * settings and enabled flag, to MainScreenKt.buildLazyContent.
 */
package islam.galrivio.presentation.screen.main;

import D.w_2;

import H3.t_2;

public final class MainEffectHandler implements tb.c_2 {
    public final MainState state;
    public final t_2 settings;
    public final boolean enabled;

    public MainEffectHandler(t_2 settings, boolean enabled, MainState state) {
        this.state = state;
        this.settings = settings;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a w_2 throws ClassCastException here.
        return MainScreenKt.buildLazyContent(this.state, this.settings, this.enabled, (w_2) obj);
    }
}
