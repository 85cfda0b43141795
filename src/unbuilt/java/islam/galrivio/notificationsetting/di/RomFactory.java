package islam.galrivio.notificationsetting.di;

import android.content.Context;

import app.vendor.ManufactureDataProvider;
import app.widget.util.r_2;

/**
 * Produces the ManufactureDataProvider type that GetInfoUseCaseFactory and
 * GetSettingsUseCaseFactory cast their rom dependency to.
 */
public final class RomFactory implements x8.d_2 {
    private final fb.a_2 contextProvider;

    public RomFactory(fb.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ManufactureDataProvider get() {
        // Context is resolved on every call, so each get() goes through provideRom again.
        return provideRom((Context) this.contextProvider.get());
    }

    public static RomFactory create(fb.a_2 contextProvider) {
        return new RomFactory(contextProvider);
    }

    public static ManufactureDataProvider provideRom(Context context) {
        ManufactureDataProvider proxy = NotificationSettingsModule.Companion.provideRom(context);
        r_2.h(proxy);
        return proxy;
    }
}
