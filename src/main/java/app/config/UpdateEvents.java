package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class UpdateEvents {
   private final MutableSharedFlow<Unit> _remoteUpdated = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

   public final SharedFlow<Unit> getRemoteUpdated() {
      return this._remoteUpdated;
   }

   public final Object update(Continuation<? super Unit> $completion) {
      // Passes the suspension marker straight back so the caller suspends too; otherwise returns
      // Unit as the completed result.
      Object result = this._remoteUpdated.emit(Unit.INSTANCE, $completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
