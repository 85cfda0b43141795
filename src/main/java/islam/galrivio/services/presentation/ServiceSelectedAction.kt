/*
 * Wraps the id of a service the user tapped, for the view model.
 */
package islam.galrivio.services.presentation

class ServiceSelectedAction(val id: String) : ServiceHandle
