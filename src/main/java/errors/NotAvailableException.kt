package errors

/** Failure for times the card cannot offer; the prayer-time card answers it with "Not Available". */
class NotAvailableException : Exception("Not available")
