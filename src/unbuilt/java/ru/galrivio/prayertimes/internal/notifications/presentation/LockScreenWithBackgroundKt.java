/*
 * Composes a full-screen lock screen over an animated background. A translucent overlay box sits
 * on the background, and an inset column inside it holds the branded island icon, title, current
 * time, optional subtitle and a stop button. The function first compares its arguments with the
 * previous composition and records the results in a dirty bit set. If every argument is known
 * unchanged, it skips the body. Otherwise it creates or reuses nested layout nodes and closes them
 * in reverse order. At the end it registers a restart block, so the composer can rerun it later
 * with the same arguments.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation;

import android.content.Context;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;
import java.util.Locale;

import ru.galrivio.prayertimes.internal.notifications.presentation.composeview.IslandWithBrandingKt;

import unnamed.Action0;
import unnamed.AndroidLocals;
import unnamed.AnimatedBackgroundPainter;
import unnamed.AppFonts;
import unnamed.Arrangements;
import unnamed.BackgroundAnimation;
import unnamed.Backgrounds;
import unnamed.BoxAlignment;
import unnamed.BoxPolicies;
import unnamed.ChangedFlags;
import unnamed.ColorValues;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposeContext;
import unnamed.ComposeContextImpl;
import unnamed.ComposerEmpty;
import unnamed.ContentScales;
import unnamed.EmptyModifier;
import unnamed.FillModifier;
import unnamed.FontWeightValue;
import unnamed.InsetsPadding;
import unnamed.LayoutPolicy;
import unnamed.LocalsMap;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructors;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.NodeUpdates;
import unnamed.Paddings;
import unnamed.PaintModifiers;
import unnamed.RestartScope;
import unnamed.RoundedShapes;
import unnamed.SizeModifiers;
import unnamed.SolidBrush;
import unnamed.SpacerGroups;
import unnamed.Spacers;
import unnamed.Surfaces;
import unnamed.TextAlignment;
import unnamed.TextUnits;
import unnamed.TextViews;
import unnamed.UiDefaults;
import unnamed.UiModifier;
import unnamed.UnitResult;

public final class LockScreenWithBackgroundKt {
    /**
     * Each parameter has a 3-bit slot in changed, starting at bit 1 and shifting by 3 per
     * parameter: islandIcon uses 2/4, title 16/32, subtitle 128/256, and so on. Bit 0 is used to
     * force execution. subtitle may be null, in which case the subtitle text and its spacers are
     * left out.
     */
    public static final void DrawLockScreenWithBackground(Integer islandIcon, String title, String subtitle, BackgroundAnimation backgroundAnimationState, ZonedDateTime now, Action0 onStopClick, ComposeContext composer, int changed) {
        int dirtyFlags;
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        // This restart group must be closed by endRestartGroup below on both the execute and skip
        // paths. Otherwise the composer's group stack becomes unbalanced.
        composerImpl.startRestartGroup(25126896);
        // Collect which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // Bits 1–2 of changed clear means the caller did not already know this argument's
            // state, so the composer is asked. For example, a new islandIcon sets 4 and an equal
            // one sets 2, and these are ORed into the caller's flags.
            dirtyFlags = (composerImpl.changed(islandIcon) ? 4 : 2) | changed;
        } else {
            dirtyFlags = changed;
        }
        if ((changed & 48) == 0) {
            dirtyFlags |= composerImpl.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyFlags |= composerImpl.changed(subtitle) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // When bit 4096 of changed is set, the animation state is compared by instance instead
            // of through changed.
            dirtyFlags |= ((changed & 4096) == 0 ? composerImpl.changed(backgroundAnimationState) : composerImpl.changedInstance(backgroundAnimationState)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirtyFlags |= composerImpl.changedInstance(now) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirtyFlags |= composerImpl.changedInstance(onStopClick) ? 131072 : 65536;
        }
        int dirty = dirtyFlags;
        // 74898 is 2+16+128+1024+8192+65536, the "unchanged" bit of every parameter's slot, and
        // 74899 adds bit 0. The body is skipped only when all six arguments are known unchanged
        // and bit 0 is clear. Any changed argument or a forced rerun makes the masked value
        // differ.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            // Full-screen animated background
            UiModifier backgroundModifier = PaintModifiers.paint(fillMaxSize, new AnimatedBackgroundPainter(backgroundAnimationState), null, ContentScales.crop, 0.0f, null, 54);
            BoxAlignment topStart = UiDefaults.topStart;
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(topStart, false);
            // Folds the composer's 64-bit compound key into an int, which is stored on the node.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, backgroundModifier);
            NodeFactory nodeFactory = NodeConstructors.layoutNode;
            // On first composition a new layout node is created. On later passes the existing node
            // at this position is reused, and the setters below update its measure policy, locals,
            // key hash and modifier. Every startReusableNode here is matched by an end(true)
            // later, innermost first.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiDefaults.setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, UiDefaults.setLocals, locals);
            NodeSetter setKeyHash = UiDefaults.setKeyHash;
            NodeUpdater.set(composerImpl, setKeyHash, Integer.valueOf(keyHash));
            NodeUpdater.applyKeyHash(composerImpl);
            NodeSetter setModifier = UiDefaults.setModifier;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // Overlay box drawn on top of the background: black at 40% alpha, so the background shows
            // through
            UiModifier overlayModifier = Backgrounds.brushBackground(fillMaxSize, new SolidBrush(0x6600000000000000L));
            // This box is opened before the background node is ended, so it is a child of the
            // background box and fills it.
            LayoutPolicy overlayPolicy = BoxPolicies.boxPolicy(topStart, false);
            int overlayKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap overlayLocals = composerImpl.currentLocals();
            UiModifier overlayMaterialized = ModifierMaterializer.materialize(composerImpl, overlayModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiDefaults.setMeasurePolicy, overlayPolicy);
            NodeUpdater.set(composerImpl, UiDefaults.setLocals, overlayLocals);
            NodeUpdates.setKeyHash(overlayKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, overlayMaterialized);
            UiModifier insetModifier = InsetsPadding.systemBarsPadding(fillMaxSize);
            // spaceBetween places the content column at the top and the stop-button box at the
            // bottom of this system-bar-padded column.
            ColumnPolicy outerColumnPolicy = ColumnPolicies.columnPolicy(Arrangements.spaceBetween, UiDefaults.startHorizontal, composerImpl, 6);
            int outerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap outerLocals = composerImpl.currentLocals();
            UiModifier outerMaterialized = ModifierMaterializer.materialize(composerImpl, insetModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiDefaults.setMeasurePolicy, outerColumnPolicy);
            NodeUpdater.set(composerImpl, UiDefaults.setLocals, outerLocals);
            NodeUpdates.setKeyHash(outerKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, outerMaterialized);
            // 16 on start, top and end, with no bottom padding, because the bottom spacing comes
            // from the spacers and the stop box.
            UiModifier contentPadding = Paddings.padding(SizeModifiers.fillMaxWidth, 16.0f, 16.0f, 16.0f, 0.0f, 8);
            ColumnPolicy contentColumnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, UiDefaults.centerHorizontal, composerImpl, 48);
            int contentKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap contentLocals = composerImpl.currentLocals();
            UiModifier contentMaterialized = ModifierMaterializer.materialize(composerImpl, contentPadding);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiDefaults.setMeasurePolicy, contentColumnPolicy);
            NodeUpdater.set(composerImpl, UiDefaults.setLocals, contentLocals);
            NodeUpdates.setKeyHash(contentKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, contentMaterialized);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 16.0f));
            // (dirty << 6) & 896 moves islandIcon's flag bits (2/4/8) into the third argument slot
            // (128/256/512). This lets the island skip work when only other parameters changed.
            IslandWithBrandingKt.DrawIslandWithBranding_dgg9oW8(ColorValues.withAlpha(-4294967296L, 0.26f), -4294967296L, islandIcon, composerImpl, 54 | ((dirty << 6) & 896));
            Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 74.0f));
            // (dirty >> 3) & 14 shifts title's bits (16/32/64) down to the first argument slot
            // (2/4/8) of the text call.
            TextViews.text(title, null, -4294967296L, TextUnits.sp(28), FontWeightValue.medium, AppFonts.main, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composerImpl, 1597824 | ((dirty >> 3) & 14), 0, 260906);
            Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 4.0f));
            // The hour is not zero-padded and uses a 24-hour clock, so 07:05 shows as "7:05" and
            // 19:30 as "19:30". The digits follow the default locale's decimal style, read on each
            // composition.
            String formattedTime = now.format(DateTimeFormatter.ofPattern("H:mm").withDecimalStyle(DecimalStyle.of(Locale.getDefault())));
            TextViews.text(formattedTime, null, -4294967296L, TextUnits.sp(108), FontWeightValue.bold, AppFonts.main, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 261930);
            // Different group keys for the two branches let the composer tell the with-subtitle
            // and without-subtitle layouts apart. The null branch opens and closes its group
            // immediately so the group structure stays balanced.
            if (subtitle == null) {
                composerImpl.startReplaceGroup(2031496643);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(2031496644);
                Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 16.0f));
                // (dirty >> 6) & 14 moves subtitle's bits (128/256/512) into the text call's first
                // slot.
                TextViews.text(subtitle, null, -4294967296L, TextUnits.sp(22), FontWeightValue.medium, AppFonts.main, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composerImpl, (dirty >> 6) & 14 | 1597824, 0, 260906);
                SpacerGroups.spacerAndEnd(modifier, 16.0f, composerImpl, false);
            }
            // Closes the content column, so the following box becomes a sibling inside the outer
            // column.
            composerImpl.end(true);
            // Stop button box at the bottom of the screen
            UiModifier bottomPadding = Paddings.padding(SizeModifiers.fillMaxWidth, 0.0f, 0.0f, 0.0f, 24.0f, 7);
            LayoutPolicy bottomPolicy = BoxPolicies.boxPolicy(UiDefaults.bottomCenter, false);
            int bottomKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap bottomLocals = composerImpl.currentLocals();
            UiModifier bottomMaterialized = ModifierMaterializer.materialize(composerImpl, bottomPadding);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiDefaults.setMeasurePolicy, bottomPolicy);
            NodeUpdater.set(composerImpl, UiDefaults.setLocals, bottomLocals);
            NodeUpdates.setKeyHash(bottomKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, bottomMaterialized);
            // 458752 masks onStopClick's slot (65536/131072/262144). Equality with 131072 means
            // the composer reported a different callback this time.
            int stopClickChanged = (dirty & 458752) == 131072 ? 1 : 0;
            Object onClick = composerImpl.rememberedValue();
            // The click wrapper is remembered across compositions. It is rebuilt only when
            // onStopClick changed or nothing has been stored yet, so the surface keeps receiving
            // the same instance otherwise.
            if (stopClickChanged != 0 || onClick == ComposerEmpty.EMPTY) {
                onClick = (Action0) () -> DrawLockScreenWithBackground$lambda$0$0$0$1$0$0(onStopClick);
                composerImpl.updateRememberedValue(onClick);
            }
            // The button's inner content comes from a shared lambda held by the
            // ComposableSingletons class, so it is not recreated on each pass.
            Surfaces.surface((Action0) onClick, null, false, RoundedShapes.rounded(25.0f), ColorValues.withAlpha(-4294967296L, 0.26f), 0L, 0.0f, null, ComposableSingletons$LockScreenWithBackgroundKt.INSTANCE.getLambda$265176189$prayertimes(), composerImpl, 24576, 998);
            // Closes, in order, the bottom box, the outer column, the overlay box and the
            // background box, which is the reverse of the order they were opened.
            composerImpl.end(true);
            composerImpl.end(true);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // When nothing changed, the previously emitted nodes are kept as they are.
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        // The scope is non-null when the composer may need to rerun this function. The block
        // replays the original arguments, with bit 0 of changed set.
        if (restartScope != null) {
            restartScope.updateBlock = (nextComposer, nextChanged) -> DrawLockScreenWithBackground$lambda$1(islandIcon, title, subtitle, backgroundAnimationState, now, onStopClick, changed, (ComposeContext) nextComposer, (Integer) nextChanged);
        }
    }

    private static final UnitResult DrawLockScreenWithBackground$lambda$1(Integer islandIcon, String title, String subtitle, BackgroundAnimation backgroundAnimationState, ZonedDateTime now, Action0 onStopClick, int changed, ComposeContext composer, int nextChanged) {
        // ORing in 1 sets bit 0, which reaches shouldExecute as its first argument.
        DrawLockScreenWithBackground(islandIcon, title, subtitle, backgroundAnimationState, now, onStopClick, composer, ChangedFlags.updateFlags(changed | 1));
        return UnitResult.INSTANCE;
    }

    private static final UnitResult DrawLockScreenWithBackground$lambda$0$0$0$1$0$0(Action0 onStopClick) {
        // Adapts the caller's stop callback to the UnitResult-returning shape the remembered click
        // action uses.
        onStopClick.invoke();
        return UnitResult.INSTANCE;
    }
}
