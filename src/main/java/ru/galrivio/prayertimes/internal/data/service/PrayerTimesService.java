/*
 * Retrofit interface for fetching the list of notification sounds.
 */
package ru.galrivio.prayertimes.internal.data.service;

import retrofit2.http.GET;

import java.util.List;

import kotlin.coroutines.Continuation;

import ru.galrivio.prayertimes.internal.data.model.NotificationSoundDTO;

public interface PrayerTimesService {
   /**
    * A Kotlin suspend function as Java sees it: the Continuation takes the result, and the Object
    * return may be the list or a suspension marker.
    */
   @GET("/notification_sounds/sounds.json")
   Object getSounds(Continuation<? super List<NotificationSoundDTO>> continuation);
}
