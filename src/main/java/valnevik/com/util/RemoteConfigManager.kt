/*
 * Wraps Firebase Remote Config. initRemoteConfig loads XML defaults, fetches with a 60-second
 * cache and activates on success. The instance methods read typed values, pass a flag to the
 * callback, or parse JSON with Gson.
 */
package valnevik.com.util

import android.app.Activity
import valnevik.com.avia.model.search.FareFamilyAirlineConfig
import valnevik.com.avia.model.search.PopularLocation
import com.valnevik.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The listener defaults to a no-op and only check calls it.
 */
class RemoteConfigManager(val listener: (isEnbled: Boolean) -> Unit = {}) {

    private val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    fun check(key: String) {
        listener(remoteConfig.getBoolean(key))
    }

    fun getBoolean(key: String) = remoteConfig.getBoolean(key)

    // Long values are narrowed to Int, so values outside Int range wrap.
    fun getInt(key: String) = remoteConfig.getLong(key).toInt()

    fun getString(key: String): String = remoteConfig.getString(key)

    fun isInstallmentEnabled() = remoteConfig.getBoolean("is_installment_enabled")

    fun fetchFareFamilyAirlineConfig(): FareFamilyAirlineConfig? {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val response = remoteConfig.getString("fare_family_airline_config")
        // An empty string, which Remote Config returns for an unset key, yields null without
        // parsing.
        return if (!response.isEmpty()) {
            Gson().fromJson<FareFamilyAirlineConfig>(response, FareFamilyAirlineConfig::class.java)
        } else {
            null
        }
    }

    fun fetchPopularCountries(): List<PopularLocation> {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val response = remoteConfig.getString("popular_countries").let { if (it.isNotEmpty()) it else null }
        return response?.let {
            val gson = Gson()
            val type = TypeToken.getParameterized(List::class.java, PopularLocation::class.java).type
            val list: List<PopularLocation>? = gson.fromJson(response, type)
            // Gson may return null, which orEmpty turns into an empty list, as happens for an
            // empty value.
            list
        }.orEmpty()
    }

    companion object {
        fun initRemoteConfig(activity: Activity) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            val cacheExpiration: Long = 60

            remoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener(activity) { task ->
                        if (task.isSuccessful) {
                            remoteConfig.activate()
                        }
                    }
        }
    }
}
