/*
 * Always returns a success wrapping a one-element list that holds NoInfo.
 */
package notifications.usecase

import app.model.NoInfo
import app.model.SectionItem
import app.vendor.ManufactureDataProvider

class GetInfoUseCase(private val rom: ManufactureDataProvider) {
    fun execute(): Result<List<SectionItem>> = Result.success(listOf(NoInfo))
}
