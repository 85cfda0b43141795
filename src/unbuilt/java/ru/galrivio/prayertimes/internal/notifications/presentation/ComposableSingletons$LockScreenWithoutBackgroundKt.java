/*
 * Builds the bold "stop" label for the lock screen without a background picture. The body is the
 * same as the background variant's. Here the holder is built with key 1788076763 and a
 * StopLabelLambdas tagged 22. The static initializer builds the holder once and the getter hands
 * out that instance. drawStopButton runs the body straight away, and the composer decides whether
 * the text is drawn or the group is skipped.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation;

import ru.galrivio.prayertimes.R;

import unnamed.ComposableFunction;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposerHandle;
import unnamed.ComposerImplementation;
import unnamed.EmptyModifier;
import unnamed.PaddingModifiers;
import unnamed.SizeModifiers;
import unnamed.StopLabelLambdas;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.TextUnits;
import unnamed.TextWeights;
import unnamed.UiModifier;
import unnamed.UnitResult;

public final class ComposableSingletons$LockScreenWithoutBackgroundKt {

    public final static ComposableSingletons$LockScreenWithoutBackgroundKt INSTANCE;

    private static ComposableFunction lambda$1788076763;

    static {
        ComposableSingletons$LockScreenWithoutBackgroundKt instance = new ComposableSingletons$LockScreenWithoutBackgroundKt();
        INSTANCE = instance;

        StopLabelLambdas stopLabel = new StopLabelLambdas((byte) 22);
        // Built only once, during class initialization. Later recompositions reuse this holder
        // rather than creating a new one.
        lambda$1788076763 = new ComposableLambdaHolder(1788076763, false, stopLabel);
    }

    public static UnitResult drawStopButton(ComposerHandle composer, int changed) {
        return lambda_1788076763$lambda$0(composer, changed);
    }

    private static final UnitResult lambda_1788076763$lambda$0(ComposerHandle composer, int changed) {
        // shouldExecute gets bit 0 of changed and a flag that is false only when the low two bits
        // equal 2. When it returns false, the else branch skips the group.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            UiModifier modifier = PaddingModifiers.padding(SizeModifiers.fill(EmptyModifier.INSTANCE), 16.0F);
            // The stop string is loaded through the composer, so it follows the current resources.
            // It is drawn at 18 sp in the strong weight, inside the padded, filled modifier built
            // above.
            TextComposables.text(StringResources.load(composerImpl, R.string.stop), modifier, -4294967296L, TextUnits.sp(18), null, TextWeights.STRONG, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 25008, 0, 261992);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    public final ComposableFunction getLambda$1788076763$prayertimes() {
        return lambda$1788076763;
    }
}
