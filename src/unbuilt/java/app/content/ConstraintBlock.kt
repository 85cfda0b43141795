package app.content

import I4.j
import i1.g_2
import row.LeadingContent

// Links three sides of the constrained item to the parent with fixed margins.
class ConstraintBlock(
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        scope as g_2
        val refs = scope.c
        val iconRef = refs.c
        val titleRef = refs.d
        val detailRef = refs.e
        // The icon and detail refs get an 8f margin and the title ref 16f; every call passes the
        // same trailing 4.
        j.y(scope.e, iconRef, 8f, 4)
        LeadingContent.E(scope.f, titleRef, 16f, 4)
        j.y(scope.g, detailRef, 8f, 4)
        return Unit
    }

    companion object {
        val startBlock = ConstraintBlock(0)
        val endBlock = ConstraintBlock(1)
    }
}
