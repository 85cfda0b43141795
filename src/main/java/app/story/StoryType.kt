package app.story

/** A story card's width on the home screen's stories row. */
sealed interface StoryType {
    data object Wide : StoryType

    data object Narrow : StoryType
}
