/*
 * Zero-argument callback that returns one of two private fields of a PrayerTimePlayerImpl, read
 * through its access$ methods. Which field it returns is fixed by kind at construction.
 */
package ru.galrivio.prayertimes.internal.domain;

public final class PrayerTimePlayerAction implements tb.a_2 {
    public final int kind;

    public final PrayerTimePlayerImpl player;

    public PrayerTimePlayerAction(PrayerTimePlayerImpl player, int kind) {
        super();

        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        // kind 0 returns the cache. Any other value, not only 1, returns the cache data source
        // factory.
        switch (this.kind) {
            case 0:  {
                return PrayerTimePlayerImpl.access$getCache$p(this.player);
            }
            default:  {
                return PrayerTimePlayerImpl.access$getCacheDataSourceFactory$p(this.player);
            }
        }
    }
}
