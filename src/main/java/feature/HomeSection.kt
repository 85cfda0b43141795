package feature

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** A feature that adds its own destinations to the app's navigation graph under [route]. */
interface HomeSection {
    val route: String

    fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        bottomPadding: Int,
        paddingValues: PaddingValues
    )
}
