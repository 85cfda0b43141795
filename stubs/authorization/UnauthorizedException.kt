// Stand-in for the vendor authorization SDK's exception: what the prayer-times facade returns while
// the licence check (subscriptions.IASubscriptions) refuses.
package authorization

class UnauthorizedException : Exception("The API key is not authorized")
