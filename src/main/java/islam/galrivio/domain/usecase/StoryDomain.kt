/*
 * Immutable story record: id, opened flag, and type and priority labels.
 */
package islam.galrivio.domain.usecase

data class StoryDomain(
    val id: String,
    val wasOpened: Boolean,
    val type: String,
    val priority: String
)
