/*
 * Provides app-wide Koin singletons: one SharedPreferences instance, encrypted on API 23 and
 * above, and two NetworkKit API services, one using the default configuration and one using the
 * railway platform config. Each single is built on first resolution and then reused.
 */
package valnevik.com.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import valnevik.com.networking.api.ValnevikService
import valnevik.com.railways.connection.PlatformService
import valnevik.com.railways.connection.RailPlatformNetworkConfig
import com.galnemex.networkkit.NetworkKit
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.module

val appModule = module {
    single {
        val appContext = androidContext()
        val prefsName = "app_shared_prefs"

        // Below API 23 this plain private file is what gets returned; above it, this handle is
        // only used to clear the file.
        var prefs = appContext.getSharedPreferences(
            prefsName,
            Context.MODE_PRIVATE
        )

        // Use EncryptedSharedPreferences for Android 6.0 (API 23) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // If building the encrypted preferences throws, the plain file of the same name is
            // wiped, and creation runs one more time.
            prefs = try {
                createPrefs(prefsName, masterKeyAlias, context = appContext)
            } catch (e: Exception) {
                // clear prefs, if possible atleast
                prefs.edit().clear().apply()
                createPrefs(prefsName, masterKeyAlias, context = appContext)
            }
        }

        prefs
    }
    single {
        // The default network config, the one ValnevikApp set up with its token storage.
        NetworkKit.apiClient.createApiService(
            NetworkKit.configuration,
            ValnevikService::class.java,
            null,
            null,
            emptyList()
        )
    }
    // The platform service uses its own RailPlatformNetworkConfig rather than the shared
    // NetworkKit configuration.
    single {
        NetworkKit.apiClient.createApiService(
            RailPlatformNetworkConfig(),
            PlatformService::class.java,
            null,
            null,
            emptyList()
        )
    }
}

@RequiresApi(Build.VERSION_CODES.M)
private fun Scope.createPrefs(
    prefsName: String,
    masterKeyAlias: String,
    context: Context
): SharedPreferences {
    // Key names use deterministic AES256-SIV so the same key always encrypts the same way and
    // lookups still match, while values use AES256-GCM.
    return EncryptedSharedPreferences.create(
        prefsName,
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}
