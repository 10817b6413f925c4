/*
 * Opens the "saved_contacts" preferences and wraps them in a LocalContactsRepository. On API 23
 * and above it replaces the plain instance with EncryptedSharedPreferences under the same name,
 * keyed by a Keystore master key. If that creation throws, it wipes the stored contacts and tries
 * once more.
 */
package valnevik.com.airflow.di

import android.content.Context
import android.os.Build

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import valnevik.com.airflow.domain.repository.LocalContactsRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalContactsRepositoryDefinition : Function2<Scope, DefinitionParameters, LocalContactsRepository> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LocalContactsRepository {
        // This plain private file is what the repository receives below API 23, and it is still
        // held in prefs if encrypted creation fails.
        var prefs = scope.androidContext().getSharedPreferences("saved_contacts", Context.MODE_PRIVATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getOrCreate returns the alias of an AES-256 GCM key in the Android Keystore and
            // creates the key on its first call.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // Preference keys use AES256_SIV, which is deterministic so the same key always
            // encrypts the same way and lookups work, while values use AES256_GCM.
            try {
                prefs = EncryptedSharedPreferences.create("saved_contacts",
                    masterKeyAlias,
                    scope.androidContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            } catch (e: Exception) {
                // prefs is still the plain instance for "saved_contacts" here, so every saved
                // contact is erased before the retry. If the retry also throws, the exception
                // leaves invoke.
                prefs.edit().clear().apply()
                prefs = EncryptedSharedPreferences.create("saved_contacts",
                    masterKeyAlias,
                    scope.androidContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            }
        }

        // The repository gets the plain instance below API 23 and the encrypted one otherwise.
        return LocalContactsRepository(preferences = prefs)
    }
}
