/*
 * Declares one HTTP GET of "/notification_sounds/sounds.json" that yields a list of
 * NotificationSoundDTO, with the result delivered through a continuation parameter.
 */
package ru.galrivio.prayertimes.internal.notifications.service;

import java.util.List;

import ru.galrivio.prayertimes.internal.notifications.model.NotificationSoundDTO;

import unnamed.CoroutineContinuation;
import unnamed.HttpGet;

public interface NotificationService {
    @HttpGet("/notification_sounds/sounds.json")
    Object getSounds(CoroutineContinuation<? super List<NotificationSoundDTO>> continuation);
}
