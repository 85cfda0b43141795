/*
 * Supplies a ManufactureDataProvider, the type the info and settings factories here cast their rom
 * input to. get() resolves a Context and passes it through provideRom to the module's Companion.
 */
package islam.galrivio.notificationsetting.di;

import android.content.Context;

import app.vendor.ManufactureDataProvider;

public final class RomFactory implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;

    public RomFactory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ManufactureDataProvider get() {
        return provideRom((Context) this.contextProvider.get());
    }

    public static RomFactory create(javax.inject.Provider contextProvider) {
        return new RomFactory(contextProvider);
    }

    public static ManufactureDataProvider provideRom(Context context) {
        ManufactureDataProvider proxy = NotificationSettingsModule.Companion.provideRom(context);
        // Null from the module throws NullPointerException instead of being returned.
        dagger.internal.Preconditions.checkNotNullFromProvides(proxy);
        return proxy;
    }
}
