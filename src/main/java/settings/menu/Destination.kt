/*
 * Closed set of five singleton destinations, so a when over Destination needs no else branch.
 */
package settings.menu

sealed class Destination {
    object FirstDestination: Destination()

    object SecondDestination: Destination()

    object ThirdDestination: Destination()

    object FourthDestination: Destination()

    object FifthDestination: Destination()
}
