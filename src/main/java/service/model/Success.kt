/*
 * Represents a successful service result, carrying both the domain data and the UI data.
 */
package service.model

data class Success(
    val domainData: ServicesDomainData,
    val uiData: ServicesUiData
) : ServiceResult
