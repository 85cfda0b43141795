/*
 * Keeps a DataStore value in step with the same value held by sibling apps, which expose it
 * through their content providers. syncFreshest reads every sibling's provider, keeps the copy
 * with the largest timestamp and writes it into the store only if it beats the local one.
 * observeSiblings registers one shared observer on each sibling's provider URI, and every change
 * it sees launches another syncFreshest. A mutex runs these syncs one at a time.
 */
package ru.galrivio.location.internal.data.storage

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.datastore.core.DataStore
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.galrivio.location.internal.data.storage.serializer.LocationJson
import unnamed.Logger

/**
 * Синхронизирует [DataStore] с аналогичными DataStore соседних приложений,
 * использующими такой же формат.
 *
 * Полученные значения применяются в [store] только если они новее текущих — по
 * [CrossAppSharing.timestampOf].
 */
internal class CrossAppSync<T>(
    private val applicationContext: Context,
    private val store: DataStore<T?>,
    private val sharing: CrossAppSharing<T>,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Computed once at construction; if it is empty, observeSiblings registers nothing and
     * syncFreshest returns at once.
     */
    private val siblings: List<String> = sharing.siblingsOf(applicationContext.packageName)

    /**
     * Each registration failure is logged and skipped, so the remaining siblings are still
     * observed.
     */
    fun observeSiblings() {
        siblings.forEach { packageName ->
            val authority = resolvedAuthorityFor(packageName) ?: return@forEach
            val uri = sharing.contentUri(authority)
            runCatching {
                applicationContext.contentResolver.registerContentObserver(
                    /* uri = */ uri,
                    /* notifyForDescendants = */ true,
                    /* observer = */ observer,
                )
            }.onFailure { error ->
                Logger.Default.error(error) { "Observe cross app failed. uri = $uri" }
            }
        }
    }

    /**
     * Example: local timestamp 100 and siblings at 90 and 120 stores the 120 copy, while siblings
     * at 90 and 100 leave the store untouched.
     */
    suspend fun syncFreshest() {
        if (siblings.isEmpty()) return
        // Without the lock, overlapping onChange-triggered syncs could read the same current value
        // and overwrite each other's writes.
        syncFreshestMutex.withLock {
            withContext(Dispatchers.IO) {
                val current = store.data.first()
                // Siblings whose read fails or yields null simply drop out of the comparison.
                val freshest = siblings.mapNotNull { packageName -> read(packageName) }
                    .maxByOrNull { sharing.timestampOf(it) }
                if (freshest != null && isNewer(freshest, current)) {
                    store.updateData { freshest }
                }
            }
        }
    }

    /**
     * Callbacks arrive on the main looper, so onChange only launches the sync in coroutineScope
     * rather than doing IO there.
     */
    private val observer: ContentObserver =
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                coroutineScope.launch { syncFreshest() }
            }
        }

    /**
     * A missing local value accepts any candidate, and equal timestamps do not count as newer.
     */
    private fun isNewer(candidate: T, current: T?): Boolean =
        current == null || sharing.timestampOf(candidate) > sharing.timestampOf(current)

    /**
     * Yields null for a null or empty cursor, a missing column or a null cell; decoding errors
     * reach read's runCatching.
     */
    @Throws(IOException::class)
    private fun query(uri: Uri): T? =
        applicationContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val columnIndex = cursor.getColumnIndex(sharing.columnName)
            if (columnIndex < 0) return null
            cursor.getString(columnIndex)?.let { serialized ->
                LocationJson.decodeFromString(sharing.serializer, serialized)
            }
        }

    /**
     * Any exception from the query is logged and turned into null.
     */
    private fun read(packageName: String): T? {
        val authority = resolvedAuthorityFor(packageName) ?: return null
        val uri = sharing.contentUri(authority)
        return runCatching { query(uri) }
            .onFailure { error ->
                Logger.Default.error(error) { "Read value from cross app failed. uri = $uri" }
            }
            .getOrNull()
    }

    /**
     * Authority провайдера соседнего приложения. Возвращается только если провайдер
     * принадлежит именно этому пакету: `providerInfo.packageName == packageName`.
     */
    private fun resolvedAuthorityFor(packageName: String): String? {
        // If no provider is registered for this authority, the sibling is treated as absent.
        val authority = sharing.authorityFor(packageName)
        val providerInfo =
            applicationContext.packageManager.resolveContentProvider(authority, 0)
                ?: return null
        return authority.takeIf { providerInfo.packageName == packageName }
    }

    private val syncFreshestMutex = Mutex()
}
