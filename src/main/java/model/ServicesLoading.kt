package model

import service.model.ServiceResult

/** The services screen before its list is loaded. */
object ServicesLoading : ServiceResult
