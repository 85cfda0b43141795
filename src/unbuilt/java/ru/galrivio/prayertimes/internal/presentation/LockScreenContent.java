/*
 * Two-argument composable callback that captures the arguments of one of two content calls and
 * replays them when invoked with a composer and flags. The constructor that is used fixes kind.
 * The Integer/String/ZonedDateTime constructor sets 0, and invoke then forwards to
 * LockScreenWithBackgroundKt.recomposeLockScreenWithBackground. The other constructor sets 1, and
 * invoke forwards to u_2.c. The shared Object fields are cast back to their constructor types
 * inside invoke, so each field must keep the type its matching constructor stored.
 */
package ru.galrivio.prayertimes.internal.presentation;

import F0.j;

import java.time.ZonedDateTime;

import core.B_2;

import t4.A_2;
import t4.o_2;
import t4.u_2;

public final class LockScreenContent implements tb.e_2 {
    public final int kind;

    public final Object firstValue;

    public final int requestCode;

    public final Object secondValue;

    public final Object thirdValue;

    public final Object time;

    public final gb.e_2 action;

    public final Object fourthValue;

    // unusedOption and unusedFlags are accepted but not stored.
    public LockScreenContent(o_2 firstValue, i0.o_2 secondValue, tb.c_2 thirdValue, A_2 unusedOption, i0.c_2 fourthValue, j time, d0.a_2 action, int unusedFlags, int requestCode) {
        super();

        // kind 1 routes invoke to the default branch, where requestCode is passed through V.e_2.Z
        // rather than handed on directly.
        this.kind = 1;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.time = time;
        this.action = action;
        this.requestCode = requestCode;
    }

    public LockScreenContent(Integer firstValue, String secondValue, String thirdValue, B_2 fourthValue, ZonedDateTime time, tb.a_2 action, int requestCode) {
        super();

        // kind 0 selects the recompose branch, which forwards requestCode and the incoming changed
        // flags unchanged.
        this.kind = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.time = time;
        this.action = action;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:  {
                V.o_2 currentComposer = (V.o_2) composer;
                // Unlike the $1 lambdas, which go through Number, this cast requires changed to be
                // an Integer; any other boxed type throws ClassCastException.
                int changedFlags = (Integer) changed;
                return LockScreenWithBackgroundKt.recomposeLockScreenWithBackground((Integer) this.firstValue, (String) this.secondValue, (String) this.thirdValue, (B_2) this.fourthValue, (ZonedDateTime) this.time, (tb.a_2) this.action, this.requestCode, currentComposer, changedFlags);
            }
            default:  {
                V.o_2 currentComposer = (V.o_2) composer;
                // In this branch the incoming changed value is ignored. The flags are derived from
                // Z(433) and Z(requestCode), and the option slot that the constructor dropped is
                // passed as null.
                int defaultFlags = V.e_2.Z(433);
                int forwardedFlags = V.e_2.Z(this.requestCode);
                u_2.c((o_2) this.firstValue, (i0.o_2) this.secondValue, (tb.c_2) this.thirdValue, null, (i0.c_2) this.fourthValue, (j) this.time, (d0.a_2) this.action, currentComposer, defaultFlags, forwardedFlags);
                return gb.B_2.a;
            }
        }
    }
}
