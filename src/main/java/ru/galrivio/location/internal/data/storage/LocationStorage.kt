/*
 * Keeps location data in a Preferences DataStore. Objects are saved as Gson JSON strings under
 * string keys, while plain typed values are written as they are. Each read returns a Flow that
 * maps the latest preferences again on every change, giving null or the default when the key is
 * missing. Writes and removals are suspend edits.
 */
package ru.galrivio.location.internal.data.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import java.io.StringReader
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocationStorage(val context: Context) {
    private val dataStore = context.dataStore
    internal val gson = Gson()

    /**
     * A Type can carry generic arguments, such as a list's element type, that a KClass cannot.
     */
    fun <T> getObject(key: Preferences.Key<String>, type: Type): Flow<T?> {
        return dataStore.data
            .map { prefs ->
                prefs[key]?.let {
                    gson
                        .fromJson<T>(
                            StringReader(it),
                            type
                        )
                }
            }
    }

    fun <T : Any> getObject(key: Preferences.Key<String>, klass: KClass<T>): Flow<T?> {
        return dataStore.data
            .map { prefs ->
                prefs[key]?.let {
                    gson
                        .fromJson<T>(
                            StringReader(it),
                            klass.java as Type
                        )
                }
            }
    }

    /**
     * A null value is stored as the JSON text null, so the key stays present and both getObject
     * overloads read it back as null.
     */
    suspend fun setObject(key: Preferences.Key<String>, value: Any?) {
        dataStore.edit {
            it[key] = gson.toJson(value)
        }
    }

    /**
     * The default only stands in for a missing key and is never saved.
     */
    fun <T> getValue(key: Preferences.Key<T>, defaultValue: T): Flow<T?> {
        return dataStore.data
            .map { prefs ->
                prefs.get<T>(key = key) ?: defaultValue
            }
    }

    suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        dataStore.edit {
            it[key] = value
        }
    }

    suspend fun <T> removeValue(key: Preferences.Key<T>) {
        dataStore.edit {
            it.remove(key = key)
        }
    }
}
