/*
 * Fills the player field of a NotificationShowService from a wrapped provider. create wraps the
 * provider, and injectMembers pulls a player from it and assigns the field through injectPlayer.
 */
package ru.galrivio.prayertimes.internal.notifications.service;

import ru.galrivio.prayertimes.internal.PrayerTimePlayerImpl;

import unnamed.DependencyProvider;
import unnamed.InstanceInjector;

public final class NotificationShowService_MembersInjector implements InstanceInjector {

    private final DependencyProvider playerProvider;

    private NotificationShowService_MembersInjector(DependencyProvider playerProvider) {
        this.playerProvider = playerProvider;
    }

    public static InstanceInjector create(DependencyProvider player) {
        return new NotificationShowService_MembersInjector(player);
    }

    public static void injectPlayer(NotificationShowService instance, PrayerTimePlayerImpl player) {
        instance.player = player;
    }

    /**
     * The provider is queried on every injection, and its value is cast to PrayerTimePlayerImpl; a
     * value of another type throws ClassCastException.
     */
    public void injectMembers(NotificationShowService instance) {
        injectPlayer(instance, (PrayerTimePlayerImpl) this.playerProvider.get());
    }

    @Override
    public void injectMembers(Object o) {
        // The untyped entry point casts its argument to NotificationShowService, so passing any
        // other object fails.
        injectMembers((NotificationShowService) o);
    }
}
