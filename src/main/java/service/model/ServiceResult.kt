package service.model

/** The services screen's state: ServicesLoading, then Success. */
interface ServiceResult
