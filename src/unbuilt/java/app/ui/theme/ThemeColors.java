/*
 * Holds a scheme of 29 entries, each wrapped in a g0_2 holder created with T_2.f and read back
 * through getValue. The constructor takes 28 long values plus isDark in a fixed positional order
 * that callers such as ThemeColorsDefaults.createDarkColors must follow. Twelve getters unwrap
 * their entries by casting the held object to s_2 and returning its field a; the remaining entries
 * are reached only through their public fields.
 */
package app.ui.theme;

import P.E_2;

import V.T_2;
import V.g0_2;

import core.s_2;

public final class ThemeColors {
    /**
     * Each entry is a final g0_2 holder; its value is reached through getValue rather than stored
     * as a plain long.
     */
    public final g0_2 background;
    public final g0_2 error;
    public final g0_2 inverseOnSurface;
    public final g0_2 inversePrimary;
    public final g0_2 inverseSurface;
    public final g0_2 onBackground;
    public final g0_2 onError;
    public final g0_2 onPrimary;
    public final g0_2 onPrimaryContainer;
    public final g0_2 onSecondary;
    public final g0_2 onSecondaryContainer;
    public final g0_2 onSurface;
    public final g0_2 onTertiary;
    public final g0_2 outline;
    public final g0_2 outlineVariant;
    public final g0_2 primary;
    public final g0_2 primaryContainer;
    public final g0_2 scrim;
    public final g0_2 secondary;
    public final g0_2 secondaryContainer;
    public final g0_2 surface;
    public final g0_2 surfaceBright;
    public final g0_2 surfaceContainer;
    public final g0_2 surfaceDim;
    public final g0_2 surfaceTint;
    public final g0_2 surfaceVariant;
    public final g0_2 tertiary;
    public final g0_2 tertiaryContainer;
    public final g0_2 isDark;

    /**
     * Every parameter but the last is a long, so swapped arguments compile silently; this
     * parameter order, not the field order, decides which entry each value fills.
     */
    public ThemeColors(
        long primary, long onPrimary, long secondary, long onSecondary, long background,
        long onBackground, long surface, long onSurface, long error, long onError,
        long primaryContainer, long onPrimaryContainer, long secondaryContainer, long onSecondaryContainer, long tertiary,
        long onTertiary, long tertiaryContainer, long inverseSurface, long surfaceTint, long outline,
        long outlineVariant, long scrim, long surfaceVariant, long inverseOnSurface, long inversePrimary,
        long surfaceContainer, long surfaceBright, long surfaceDim, boolean isDark
    ) {
        // primary and inverseSurface wrap their long in an s_2 and go through V.e_2.N, while the
        // other long entries pass the raw long to E_2.j; all of them use T_2.f.
        this.primary = V.e_2.N(new s_2(primary), T_2.f);
        this.onPrimary = E_2.j(onPrimary, T_2.f);
        this.secondary = E_2.j(secondary, T_2.f);
        this.onSecondary = E_2.j(onSecondary, T_2.f);
        this.background = E_2.j(background, T_2.f);
        this.onBackground = E_2.j(onBackground, T_2.f);
        this.surface = E_2.j(surface, T_2.f);
        this.onSurface = E_2.j(onSurface, T_2.f);
        this.error = E_2.j(error, T_2.f);
        this.onError = E_2.j(onError, T_2.f);
        this.primaryContainer = E_2.j(primaryContainer, T_2.f);
        this.onPrimaryContainer = E_2.j(onPrimaryContainer, T_2.f);
        this.secondaryContainer = E_2.j(secondaryContainer, T_2.f);
        this.onSecondaryContainer = E_2.j(onSecondaryContainer, T_2.f);
        this.tertiary = E_2.j(tertiary, T_2.f);
        this.onTertiary = E_2.j(onTertiary, T_2.f);
        this.tertiaryContainer = E_2.j(tertiaryContainer, T_2.f);
        this.inverseSurface = V.e_2.N(new s_2(inverseSurface), T_2.f);
        this.surfaceTint = E_2.j(surfaceTint, T_2.f);
        this.outline = E_2.j(outline, T_2.f);
        this.outlineVariant = E_2.j(outlineVariant, T_2.f);
        this.scrim = E_2.j(scrim, T_2.f);
        this.surfaceVariant = E_2.j(surfaceVariant, T_2.f);
        this.inverseOnSurface = E_2.j(inverseOnSurface, T_2.f);
        this.inversePrimary = E_2.j(inversePrimary, T_2.f);
        this.surfaceContainer = E_2.j(surfaceContainer, T_2.f);
        this.surfaceBright = E_2.j(surfaceBright, T_2.f);
        this.surfaceDim = E_2.j(surfaceDim, T_2.f);
        // isDark is the one entry built from a boolean rather than a long, and no getter in this
        // class reads it.
        this.isDark = V.e_2.N(isDark, T_2.f);
    }

    /**
     * Each getter calls getValue on every read without caching, casts the held object to s_2 and
     * returns its field a, so an entry holding anything other than an s_2 throws
     * ClassCastException.
     */
    public final long getPrimary() {
        return ((s_2)this.primary.getValue()).a;
    }

    public final long getSurface() {
        return ((s_2)this.surface.getValue()).a;
    }

    public final long getOnSecondary() {
        return ((s_2)this.onSecondary.getValue()).a;
    }

    public final long getOnPrimary() {
        return ((s_2)this.onPrimary.getValue()).a;
    }

    public final long getOnSurface() {
        return ((s_2)this.onSurface.getValue()).a;
    }

    public final long getBackground() {
        return ((s_2)this.background.getValue()).a;
    }

    public final long getOnBackground() {
        return ((s_2)this.onBackground.getValue()).a;
    }

    public final long getScrim() {
        return ((s_2)this.scrim.getValue()).a;
    }

    public final long getSecondaryContainer() {
        return ((s_2)this.secondaryContainer.getValue()).a;
    }

    public final long getOnSecondaryContainer() {
        return ((s_2)this.onSecondaryContainer.getValue()).a;
    }

    public final long getTertiary() {
        return ((s_2)this.tertiary.getValue()).a;
    }

    public final long getOutline() {
        return ((s_2)this.outline.getValue()).a;
    }
}
