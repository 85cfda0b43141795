/*
 * Declares the preferences DataStore named LocationStorage, created through the delegate, that
 * LocationStorage reads and edits.
 */
package ru.galrivio.location.internal.data.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "LocationStorage")
