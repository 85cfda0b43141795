package app.listeners

import feature.HomeSection
import kotlinx.coroutines.flow.Flow

/**
 * The rate-app feature as a HomeSection, with the events its prompt sends out.
 */
interface ExtendedListener : HomeSection {

    val eventFlow: Flow<Any>
}
