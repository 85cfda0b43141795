/*
 * No-argument callback that holds one J_2 and, when invoked, passes it to one of seven functions
 * chosen by classId. Two targets are in AppWidgetsPickerKt, two are popBackStack functions in the
 * language classes, and three are in the location map classes. Cases 0 to 5 each name one target,
 * and any other id reaches LocationTypeDialogComposable.dismissLambda.
 */
package islam.galrivio.appwidgets.presentation.selection;

import H3.J_2;

import islam.galrivio.languages.LanguageDialogContent;
import islam.galrivio.languages.LanguageScreenContent;
import islam.galrivio.locationmap.LocationMapComposable;
import islam.galrivio.locationmap.LocationTypeDialogComposable;

import tb.a_2;

public final class SelectionThunk implements a_2 {
   public final int classId;
   public final J_2 source;

   public SelectionThunk(J_2 navBackStackEntry, int i) {
      this.classId = i;
      this.source = navBackStackEntry;
   }

   @Override
   public final Object invoke() {
      switch (classId) {
         case 0:
            return AppWidgetsPickerKt.onNavigateBackCancel(source);
         case 1:
            return AppWidgetsPickerKt.onNavigateBack(source);
         case 2:
            return LanguageScreenContent.popBackStack(source);
         case 3:
            return LanguageDialogContent.popBackStack(source);
         case 4:
            return LocationMapComposable.scenarioRouteLambda(source);
         case 5:
            return LocationMapComposable.popBackLambda(source);
         default:
            return LocationTypeDialogComposable.dismissLambda(source);
      }
   }
}
