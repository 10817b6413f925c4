/*
 * Gson maps the JSON keys filter_items and airlines onto the two quick-filter lists.
 */
package valnevik.com.avia.model.search

import com.google.gson.annotations.SerializedName

class QuickFilterConfig(
        @SerializedName("filter_items")
        val filterItems :List<QuickFilterItem>,
        @SerializedName("airlines")
        val airlineItems: List<QuickFilterAirline>
)
