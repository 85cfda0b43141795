/*
 * One static shared flow of Unit signals with no replay or extra buffer; under
 * BufferOverflow.SUSPEND an emit waits until its subscribers take the value.
 */
package app.typography;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class TypographyHolder {
    public static final MutableSharedFlow<Unit> typography = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
