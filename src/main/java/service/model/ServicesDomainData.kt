/*
 * Wraps the list of service data models held at the domain layer.
 */
package service.model

import app.service.model.ServiceDataModel

data class ServicesDomainData(
    val services: List<ServiceDataModel>,
)
