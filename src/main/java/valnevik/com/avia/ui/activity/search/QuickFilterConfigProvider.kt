/*
 * Reads a JSON string from Firebase Remote Config under one fixed key and parses it into a quick
 * filter config with Gson.
 */
package valnevik.com.avia.ui.activity.search

import valnevik.com.avia.model.search.QuickFilterConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

object QuickFilterConfigProvider : () -> QuickFilterConfig? {
    /**
     * Returns the Quick Filter Config from Remote Config or null.
     */
    override fun invoke(): QuickFilterConfig? {
        val gson = Gson()
        val key = "quick_filter_config"
        val configString = FirebaseRemoteConfig.getInstance().getString(key)
        // An empty string skips parsing and yields null.
        return if (configString.isNotEmpty()) {
            // Gson maps the JSON fields onto QuickFilterConfig by field name.
            gson.fromJson(configString, QuickFilterConfig::class.java)
        } else {
            null
        }
    }
}
