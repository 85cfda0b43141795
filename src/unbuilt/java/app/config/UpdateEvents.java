package app.config;

import Hb.T_2;
import Hb.b0_2;
import Hb.i;
import gb.B_2;
import coroutine.context.d_2;

public final class UpdateEvents {
   private final T_2 _remoteUpdated = b0_2.a(7, null);

   public final i getRemoteUpdated() {
      return this._remoteUpdated;
   }

   public final Object update(d_2<? super B_2> $completion) {
      // Passes the suspension marker straight back so the caller suspends too; otherwise returns
      // B_2.a as the completed result.
      Object result = this._remoteUpdated.emit(B_2.a, $completion);
      return result == lb.a_2.COROUTINE_SUSPENDED ? result : B_2.a;
   }
}
