package payment

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * When the story was opened, in epoch seconds.
 */
fun openedStoryKey(id: String): Preferences.Key<Long> = longPreferencesKey("opened_story_$id")

/**
 * True once the user closed the story for good.
 */
fun storyHiddenKey(storyId: String): Preferences.Key<Boolean> = booleanPreferencesKey("story_hidden_$storyId")
