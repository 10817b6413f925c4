/*
 * Supplies the popular countries list, fetched through a fresh RemoteConfigManager on every
 * invocation.
 */
package valnevik.com.avia.ui.activity.search

import valnevik.com.avia.model.search.PopularLocation
import valnevik.com.util.RemoteConfigManager

object PopularCountriesProvider : () -> List<PopularLocation> {
    override fun invoke(): List<PopularLocation> =
        RemoteConfigManager().fetchPopularCountries()
}
