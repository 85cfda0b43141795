/*
 * Exposes a subclass's DataStore contents to other apps as a read-only content provider. onCreate
 * has to succeed first so the application context is stored. query then passes the context to
 * sharing.enforceTrustedCaller and reads the current DataStore value once. It encodes that value
 * to JSON with sharing's serializer and returns it in a one-column cursor. Insert, update and
 * delete each throw UnsupportedOperationException.
 */
package ru.galrivio.location.internal.data.storage

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.datastore.core.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.galrivio.location.internal.data.storage.serializer.locationJson

public abstract class CrossAppProvider<T> : ContentProvider() {
  /**
   * Set only by a successful onCreate; query and getType throw
   * UninitializedPropertyAccessException if it was never set.
   */
  private lateinit var applicationContext: Context

  abstract val sharing: CrossAppSharing<T>
  abstract fun dataStore(context: Context): DataStore<T>

  override fun onCreate(): Boolean {
    // Returns false, leaving the field unset, when no context or application context exists.
    return context?.applicationContext?.let {
      applicationContext = it
      true
    } ?: false
  }

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?,
  ): Cursor {
    sharing.enforceTrustedCaller(applicationContext)

    val cursor = MatrixCursor(arrayOf(sharing.columnName))
    // Blocks the calling thread until the DataStore emits its first value.
    val userSettings = runBlocking(Dispatchers.IO) {
      dataStore(applicationContext).data.first()
    }

    // A null value yields a cursor with the column but zero rows.
    if (userSettings != null) {
      val data = locationJson.encodeToString(sharing.serializer, userSettings)
      cursor.addRow(arrayOf(data))
    }

    return cursor
  }

  override fun getType(uri: Uri): String {
    return "vnd.android.cursor.item/vnd.${sharing.authorityFor(applicationContext.packageName)}"
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    throw UnsupportedOperationException("${this::class.simpleName} доступен только на чтение")
  }

  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<out String>?,
  ): Int {
    throw UnsupportedOperationException("${this::class.simpleName} доступен только на чтение")
  }

  override fun delete(
    uri: Uri,
    selection: String?,
    selectionArgs: Array<out String>?,
  ): Int {
    throw UnsupportedOperationException("${this::class.simpleName} доступен только на чтение")
  }
}
