/*
 * Lets a navigation graph builder add a HomeSection's destinations in receiver style.
 */
package featuregraph

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import feature.HomeSection

/** Adds [section]'s destinations to this graph. */
fun NavGraphBuilder.registerFeatureGraph(
    section: HomeSection,
    navController: NavHostController,
    bottomPadding: Int,
    paddingValues: PaddingValues
) {
    // The builder hands itself to the section, and the section does all the registering.
    section.registerGraph(this, navController, bottomPadding, paddingValues)
}
