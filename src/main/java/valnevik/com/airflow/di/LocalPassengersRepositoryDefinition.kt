/*
 * Opens the "saved_passengers" preferences and returns them inside a LocalPassengersRepository. On
 * Android M and later it creates EncryptedSharedPreferences with the same name, protected by a
 * Keystore master key. If creation throws, it clears the stored passengers and tries once more,
 * and any second error propagates.
 */
package valnevik.com.airflow.di

import android.content.Context
import android.os.Build

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import valnevik.com.airflow.domain.repository.LocalPassengersRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalPassengersRepositoryDefinition : Function2<Scope, DefinitionParameters, LocalPassengersRepository> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LocalPassengersRepository {
        // Below API 23 this unencrypted private instance is the final result, and it also remains
        // in prefs when the first encrypted attempt throws.
        var prefs = scope.androidContext().getSharedPreferences("saved_passengers", Context.MODE_PRIVATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // MasterKeys.getOrCreate returns the alias of an AES-256 GCM key kept in the Android
            // Keystore and generates the key if it is missing.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            try {
                // Keys are encrypted with AES256_SIV so that equal names map to equal ciphertext
                // and reads still find them, while values use AES256_GCM.
                prefs = EncryptedSharedPreferences.create("saved_passengers",
                    masterKeyAlias,
                    scope.androidContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            } catch (e: Exception) {
                // Because prefs still refers to the plain "saved_passengers" instance, clear()
                // discards all stored passengers before the second attempt.
                prefs.edit().clear().apply()
                prefs = EncryptedSharedPreferences.create("saved_passengers",
                    masterKeyAlias,
                    scope.androidContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            }
        }

        // The repository receives the encrypted instance on API 23 and above and the plain one
        // below.
        return LocalPassengersRepository(preferences = prefs)
    }
}
