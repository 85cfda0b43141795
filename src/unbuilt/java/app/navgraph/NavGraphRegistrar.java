/*
 * Extends HomeSection with a route string, a four-argument graph registration hook and a
 * suspending widget update keyed by an id.
 */
package app.navgraph;

import C.c0_2;

import H3.H_2;
import H3.J_2;

import feature.HomeSection;

import gb.B_2;

import kotlin.coroutines.Continuation;

public interface NavGraphRegistrar extends HomeSection {
    String getRoute();

    @Override
    void registerGraph(H_2 navController, J_2 navBackStackEntry, int flags, c0_2 builder);

    Object updateWidgets(String id, Continuation<? super B_2> continuation);
}
