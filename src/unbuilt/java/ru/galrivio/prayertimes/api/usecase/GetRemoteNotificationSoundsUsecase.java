package ru.galrivio.prayertimes.api.usecase;

import Hb.j0_2;

public interface GetRemoteNotificationSoundsUsecase {
   /**
    * Execute returns nothing, so results can only be read from here.
    */
   j0_2 getSounds();

   void execute();
}
