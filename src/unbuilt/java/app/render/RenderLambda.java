/*
 * Captures a Renderable, a long, a FrameState, a d0.a_2 and an int. On invoke it hands them, with
 * the first invoke argument cast to o_2, to PreferencesKeys.renderContent, then returns B_2.a.
 */
package app.render;

import V.o_2;

import app.tls.PreferencesKeys;

import gb.B_2;

public final class RenderLambda implements tb.e_2{
    public final Renderable renderer;
    public final long duration;
    public final FrameState frameState;
    public final d0.a_2 transition;
    public final int flags;

    public RenderLambda(Renderable renderer, long constantA, FrameState frameState, d0.a_2 transition, int flagA, int flagB) {
        this.renderer = renderer;
        this.duration = constantA;
        this.frameState = frameState;
        this.transition = transition;
        this.flags = flagB;
    }

    @Override
    public final Object invoke(Object objecta0, Object objecta1) {
        B_2 UnitA = B_2.a;

        // flags handed on to the wrapped composable call
        int zFlags = V.e_2.Z(3073);

        PreferencesKeys.renderContent(this.renderer, this.duration, this.frameState, this.transition, (o_2) objecta0, zFlags, this.flags);
        

        return UnitA;
    }

 
}
