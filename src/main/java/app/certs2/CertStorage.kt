/*
 * Builds the Jetpack Security objects that keep certificate data encrypted at rest: a preferences
 * store with AES256-SIV keys and AES256-GCM values, and encrypted files using AES256-GCM-HKDF in 4
 * KB segments. Both factories fetch their master key through createMasterKey.
 */
package app.certs2

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File

internal object CertStorage {
    fun createEncryptedPrefs(context: Context): SharedPreferences {
        return EncryptedSharedPreferences.create(
            context,
            "threeds_wrapper_certs_prefs",
            createMasterKey(context),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun createEncryptedFile(context: Context, file: File): EncryptedFile {
        return EncryptedFile.Builder(context, file, createMasterKey(context), EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build()
    }

    /**
     * Called afresh by each factory above. The builder is given no alias, so prefs and files both
     * resolve to the library's default master key.
     */
    fun createMasterKey(context: Context): MasterKey {
        return MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    }
}
