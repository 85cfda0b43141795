/*
 * A HomeSection that also offers a suspending widget update by id.
 */
package app.navgraph

import feature.HomeSection

interface NavGraphRegistrar : HomeSection {
    suspend fun updateWidgets(id: String)
}
