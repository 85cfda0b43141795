/*
 * Holds the main screen's state: a hijrahDate string and the CardType widgets to show.
 */
package islam.galrivio.presentation.screen.main

import app.ui.cards.CardType

/**
 * Both fields default to empty, so MainState() needs no arguments.
 */
data class MainState(
    val hijrahDate: String = "",
    val widgets: List<CardType> = emptyList(),
)
