/*
 * Wraps one Preferences DataStore: reads come back as Flows that emit again whenever the store
 * changes, and writes are suspend edits. Objects are stored as Gson JSON strings under String keys
 * and parsed again on every read.
 */
package ru.galrivio.prayertimes.internal.data.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Declared at top level so only one store exists for this file name.
 */
private val Context.dataStore by preferencesDataStore(name = "PrayerTimeStorage")

class PrayerTimesStorage(val context: Context) {

    private val dataStore: DataStore<Preferences> = context.dataStore

    private val gson = Gson()

    fun <T> getValue(key: Preferences.Key<T>, default: T): Flow<T> {
        return dataStore.data.map { preferences ->
            val result: T = preferences[key] ?: default
            result
        }
    }

    suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    suspend fun <T> removeValue(key: Preferences.Key<T>) {
        dataStore.edit { preferences ->
            if (preferences.contains(key)) preferences.remove(key)
        }
    }

    fun <T> getObject(key: Preferences.Key<String>, type: Type): Flow<T?> {
        return dataStore.data.map { preferences ->
            val result: T? = preferences[key]?.let { s ->
                gson.fromJson<T>(s, type)
            }
            result
        }
    }

    fun <T> getObject(key: Preferences.Key<String>, klass: KClass<*>): Flow<T?> {
        return dataStore.data.map { preferences ->
            val result: T? = preferences[key]?.let { s ->
                gson.fromJson<T>(s, klass.java as Type)
            }
            result
        }
    }

    // Stores the value as its JSON representation
    suspend fun setObject(key: Preferences.Key<String>, value: Any?) {
        dataStore.edit { preferences ->
            preferences[key] = gson.toJson(value)
        }
    }

}
