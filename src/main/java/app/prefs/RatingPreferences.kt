/*
 * Wraps one preferences DataStore with typed setters for Int and String keys; each setter is a
 * suspending edit that writes that one key.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

/**
 * The rate-app prompt's DataStore (the keys of RatingPreferenceKeys).
 */
class RatingPreferences(context: Context) {

    val dataStore: DataStore<Preferences> = context.ratingPreferencesStore

    suspend fun setInt(key: Preferences.Key<Int>, value: Int) {
        dataStore.edit { it[key] = value }
    }

    suspend fun setString(key: Preferences.Key<String>, value: String) {
        dataStore.edit { it[key] = value }
    }
}

/**
 * The preferencesDataStore delegate keeps one store per name for the process, so every
 * RatingPreferences instance shares the same file-backed store.
 */
private val Context.ratingPreferencesStore: DataStore<Preferences> by preferencesDataStore(name = "RatingPreferences")
