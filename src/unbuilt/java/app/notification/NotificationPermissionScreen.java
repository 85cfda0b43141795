/*
 * Declares a HomeSection for notification permission. It exposes the current NotificationState and
 * an EventFlow of results. It also offers a drawing method for the disabled state that takes
 * title, content and actions slots plus a Composer, two route strings for dialogs, and its own
 * registerGraph signature.
 */
package app.notification;

import graph.NavGraphBuilder;

import navigation.NavController;
import navigation.NavBackStackEntry;

import compose.Composer;

import events.EventFlow;

import functions.Function2;
import functions.Function3;

import home.HomeSection;

public interface NotificationPermissionScreen extends HomeSection {
    NotificationState getCurrentState();
    EventFlow getResults();
    void DrawNotificationDisabledState(Function2 title, Function3 content, Function3 actions, Composer composer, int changed);
    String getRouteSettingDialog();
    String getRouteDisabledAndSettingsDialog();
    @Override
    void registerGraph(NavController navController, NavBackStackEntry navBackStackEntry, int i, NavGraphBuilder builder);
}
