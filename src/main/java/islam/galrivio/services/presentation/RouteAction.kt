/*
 * Carries a NavTarget that the services screen uses to decide where to navigate.
 */
package islam.galrivio.services.presentation

import service.model.NavTarget

class RouteAction(val routeType: NavTarget) : ServiceObserver
