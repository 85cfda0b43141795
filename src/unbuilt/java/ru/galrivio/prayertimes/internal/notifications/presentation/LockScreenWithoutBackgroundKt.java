/*
 * Composes the same lock screen as the background variant, but on a plain themed background. Every
 * color is read from the colorScheme local, so the screen follows the app theme. One
 * system-bar-padded column holds a centered content column (island, title, time, optional
 * subtitle) and a bottom box with the stop button. Change flags decide whether to rerun the body.
 * Nodes are created on first composition and reused afterwards, then closed innermost first. A
 * restart block replays the call with the same arguments.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;
import java.util.Locale;

import ru.galrivio.prayertimes.internal.notifications.presentation.composeview.IslandWithBrandingKt;

import unnamed.Action0;
import unnamed.AppFonts;
import unnamed.Arrangements;
import unnamed.Backgrounds;
import unnamed.BoxPolicies;
import unnamed.ChangedFlags;
import unnamed.ColorPalette;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposeContext;
import unnamed.ComposeContextImpl;
import unnamed.ComposerEmpty;
import unnamed.EmptyModifier;
import unnamed.FillModifier;
import unnamed.FontWeightValue;
import unnamed.InsetsPadding;
import unnamed.LayoutPolicy;
import unnamed.LocalKey;
import unnamed.LocalsMap;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructors;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.NodeUpdates;
import unnamed.Paddings;
import unnamed.RestartScope;
import unnamed.RoundedShapes;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.SpacerGroups;
import unnamed.Spacers;
import unnamed.Surfaces;
import unnamed.TextAlignment;
import unnamed.TextUnits;
import unnamed.TextViews;
import unnamed.ThemeLocals;
import unnamed.UiDefaults;
import unnamed.UiModifier;
import unnamed.UnitResult;

public final class LockScreenWithoutBackgroundKt {
    /**
     * changed carries 3 bits per parameter from bit 1 onward, for example islandIcon 2/4, title
     * 16/32, subtitle 128/256, now 1024/2048 and onStopClick 8192/16384. Bit 0 forces a rerun. A
     * null subtitle drops the subtitle and its spacers.
     */
    public static final void DrawLockScreenWithoutBackground(Integer islandIcon, String title, String subtitle, ZonedDateTime now, Action0 onStopClick, ComposeContext composer, int changed) {
        int dirtyFlags;
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        // Paired with endRestartGroup at the end of the function, whichever branch runs.
        composerImpl.startRestartGroup(-1257587454);
        // Collect which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // Only asks the composer when the caller left bits 1–2 clear. A changed icon adds 4
            // and an unchanged one adds 2.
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
            // now and onStopClick are compared by instance. For example, two equal ZonedDateTime
            // objects that are different instances count as changed.
            dirtyFlags |= composerImpl.changedInstance(now) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirtyFlags |= composerImpl.changedInstance(onStopClick) ? 16384 : 8192;
        }
        int dirty = dirtyFlags;
        // 9362 is 2+16+128+1024+8192, every parameter's "unchanged" bit, and 9363 adds bit 0. The
        // body is skipped only when all five arguments are known unchanged and no rerun is forced.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            LocalKey colorSchemeKey = ThemeLocals.colorScheme;
            // Full-screen column on the theme background
            UiModifier screenModifier = InsetsPadding.systemBarsPadding(Backgrounds.colorBackground(fillMaxSize, ((ColorPalette) composerImpl.consume(colorSchemeKey)).background(), Shapes.rectangle));
            ColumnPolicy outerColumnPolicy = ColumnPolicies.columnPolicy(Arrangements.spaceBetween, UiDefaults.startHorizontal, composerImpl, 6);
            // The compound key is folded to an int and stored on the node.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, screenModifier);
            NodeFactory nodeFactory = NodeConstructors.layoutNode;
            composerImpl.startReusableNode();
            // First composition creates the node, and later passes reuse it. The four setters then
            // bring its measure policy, locals, key hash and modifier up to date. Each opened node
            // is closed by an end(true) below.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiDefaults.setMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, outerColumnPolicy);
            NodeSetter setLocals = UiDefaults.setLocals;
            NodeUpdater.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiDefaults.setKeyHash;
            NodeUpdater.set(composerImpl, setKeyHash, Integer.valueOf(keyHash));
            NodeUpdater.applyKeyHash(composerImpl);
            NodeSetter setModifier = UiDefaults.setModifier;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            FillModifier fillMaxWidth = SizeModifiers.fillMaxWidth;
            UiModifier contentPadding = Paddings.padding(fillMaxWidth, 16.0f, 16.0f, 16.0f, 0.0f, 8);
            // Centers the island, texts and time horizontally and stacks them from the top.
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
            NodeUpdater.set(composerImpl, setMeasurePolicy, contentColumnPolicy);
            NodeUpdater.set(composerImpl, setLocals, contentLocals);
            NodeUpdates.setKeyHash(contentKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, contentMaterialized);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 16.0f));
            // The island background uses the theme surface color and its foreground uses
            // onSurface, so the island matches the current theme.
            long surfaceColor = ((ColorPalette) composerImpl.consume(colorSchemeKey)).surface();
            // (dirty << 6) & 896 moves islandIcon's bits 2/4/8 to 128/256/512, the slot of the
            // island's third argument.
            IslandWithBrandingKt.DrawIslandWithBranding_dgg9oW8(surfaceColor, ((ColorPalette) composerImpl.consume(colorSchemeKey)).onSurface(), islandIcon, composerImpl, (dirty << 6) & 896);
            Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 74.0f));
            // (dirty >> 3) & 14 moves title's bits 16/32/64 down to the text call's first slot.
            TextViews.text(title, null, ((ColorPalette) composerImpl.consume(colorSchemeKey)).onSurface(), TextUnits.sp(28), FontWeightValue.medium, AppFonts.main, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composerImpl, (dirty >> 3) & 14 | 1597440, 0, 260906);
            Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 4.0f));
            // 24-hour time without a padded hour, such as "7:05" or "19:30". Digits are rendered
            // in the default locale's decimal style.
            String formattedTime = now.format(DateTimeFormatter.ofPattern("H:mm").withDecimalStyle(DecimalStyle.of(Locale.getDefault())));
            long timeSize = TextUnits.sp(108);
            FontWeightValue timeWeight = FontWeightValue.bold;
            TextViews.text(formattedTime, null, ((ColorPalette) composerImpl.consume(colorSchemeKey)).onSurface(), timeSize, timeWeight, AppFonts.main, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 261930);
            // The two branches use distinct group keys, so switching between having and not having
            // a subtitle replaces the group instead of reusing mismatched slots. The empty branch
            // is opened and closed right away.
            if (subtitle == null) {
                composerImpl.startReplaceGroup(-32278674);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-32278673);
                Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 16.0f));
                // (dirty >> 6) & 14 moves subtitle's bits 128/256/512 into the first slot.
                TextViews.text(subtitle, null, ((ColorPalette) composerImpl.consume(colorSchemeKey)).onSurface(), TextUnits.sp(22), FontWeightValue.medium, AppFonts.main, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composerImpl, (dirty >> 6) & 14 | 1597440, 0, 260906);
                SpacerGroups.spacerAndEnd(modifier, 16.0f, composerImpl, false);
            }
            // Ends the content column, so the stop box is added as the next child of the outer
            // column.
            composerImpl.end(true);
            // Stop button box at the bottom of the screen
            UiModifier bottomPadding = Paddings.padding(fillMaxWidth, 0.0f, 0.0f, 0.0f, 24.0f, 7);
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
            NodeUpdater.set(composerImpl, setMeasurePolicy, bottomPolicy);
            NodeUpdater.set(composerImpl, setLocals, bottomLocals);
            NodeUpdates.setKeyHash(bottomKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, bottomMaterialized);
            // 57344 masks onStopClick's slot (8192/16384/32768). A value of 16384 means the
            // composer saw a new callback.
            int stopClickChanged = (dirty & 57344) == 16384 ? 1 : 0;
            Object onClick = composerImpl.rememberedValue();
            // Rebuilds the cached click wrapper only when onStopClick changed or nothing is
            // remembered yet. Otherwise the surface gets the same instance again.
            if (stopClickChanged != 0 || onClick == ComposerEmpty.EMPTY) {
                onClick = (Action0) () -> DrawLockScreenWithoutBackground$lambda$0$1$0$0(onStopClick);
                composerImpl.updateRememberedValue(onClick);
            }
            // The button fill uses the theme container color, and its content is a shared lambda
            // from the ComposableSingletons class.
            Surfaces.surface((Action0) onClick, null, false, RoundedShapes.rounded(25.0f), ((ColorPalette) composerImpl.consume(colorSchemeKey)).container(), 0L, 0.0f, null, ComposableSingletons$LockScreenWithoutBackgroundKt.INSTANCE.getLambda$1788076763$prayertimes(), composerImpl, 0, 998);
            // Closes the bottom box and then the outer column, the reverse of the order they were
            // opened.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // Nothing changed, so the nodes from the last composition are kept unchanged.
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Stores a block that reruns this function with the captured arguments when the
            // composer restarts this scope.
            restartScope.updateBlock = (nextComposer, nextChanged) -> DrawLockScreenWithoutBackground$lambda$1(islandIcon, title, subtitle, now, onStopClick, changed, (ComposeContext) nextComposer, (Integer) nextChanged);
        }
    }

    private static final UnitResult DrawLockScreenWithoutBackground$lambda$1(Integer islandIcon, String title, String subtitle, ZonedDateTime now, Action0 onStopClick, int changed, ComposeContext composer, int nextChanged) {
        // changed | 1 sets bit 0, which shouldExecute receives as its first argument.
        DrawLockScreenWithoutBackground(islandIcon, title, subtitle, now, onStopClick, composer, ChangedFlags.updateFlags(changed | 1));
        return UnitResult.INSTANCE;
    }

    private static final UnitResult DrawLockScreenWithoutBackground$lambda$0$1$0$0(Action0 onStopClick) {
        // Wraps the caller's callback so it fits the UnitResult-returning action that is
        // remembered for the surface.
        onStopClick.invoke();
        return UnitResult.INSTANCE;
    }
}
