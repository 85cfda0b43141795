/*
 * Keeps one IPlacemark as a JSON string under a single key in a private SharedPreferences file.
 * The preferences start loading on the IO dispatcher when the object is built, and every read or
 * write blocks the caller until that load has finished.
 */
package ru.galrivio.location.internal.data.storage

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.galrivio.location.api.model.IPlacemark

class PlacemarkStorage(context: Context) {
    private val sp = CoroutineScope(Dispatchers.IO).async {
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
    }

    private val editor by lazy { getSP().edit() }

    private fun getSP(): SharedPreferences = runBlocking { sp.await() }

    fun getValue(): IPlacemark? {
        val string = getSP().getString(KEY, null)
        if (string != null) {
            try {
                // Keys in the stored JSON that the model lacks are skipped, so they don't make
                // decoding fail.
                return Json { ignoreUnknownKeys = true }.decodeFromString<IPlacemark?>(string)
            } catch (e: SerializationException) {
                // Stored value can't be read; treat it as absent.
            }
        }

        return null
    }

    fun setValue(placemark: IPlacemark) {
        // Clearing first removes every other key in this file, so only KEY remains after the
        // write.
        editor.clear().apply()
        Json { encodeDefaults = true }.encodeToString(placemark).run {
            editor.putString(KEY, this@run).apply()
        }
    }

    companion object {

        private const val STORAGE_NAME = "Placemark"

        private const val KEY = "iPlacemark"

    }

}
