/*
 * Turns a quick-filter config into checkbox rows whose checked state mirrors the current
 * AviaFilterParams. The two mappers are public fields so other code can build rows the same way.
 */
package valnevik.com.util

import valnevik.com.avia.model.search.AviaFilterParams
import valnevik.com.avia.model.search.QuickFilterAirline
import valnevik.com.avia.model.search.QuickFilterConfig
import valnevik.com.avia.model.search.QuickFilterItem
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem

object FilterItemsProvider {
    @JvmField
    val filterItemMapper: (QuickFilterItem, Boolean) -> CheckBoxFilterItem = { filterItem, isChecked ->
        CheckBoxFilterItem(filterItem.label, filterItem.tag, isChecked, filterItem.type, filterItem.priority)
    }
    /**
     * Airline rows use the airline name as both label and tag, plus the fixed type 3, which is
     * also the type passed when checking whether an airline is applied.
     */
    @JvmField
    val airlineItemMapper: (QuickFilterAirline, Boolean) -> CheckBoxFilterItem = { airlineItem, isChecked ->
        CheckBoxFilterItem(airlineItem.name, airlineItem.name, isChecked, 3, airlineItem.priority)
    }
    fun provideQuickFilterItems(
        aviaFilterParams: AviaFilterParams,
        config: QuickFilterConfig?
    ): List<CheckBoxFilterItem>? {
        // A null config yields null rather than an empty list. Otherwise the rows are sorted by
        // descending priority, e.g. 1, 5, 3 becomes 5, 3, 1, and equal priorities keep their
        // insertion order.
        return config?.run {
            mutableListOf<CheckBoxFilterItem>().apply {
                filterItems.forEach { filterItem ->
                    val isChecked = aviaFilterParams.isFilterApplied(filterItem.tag, filterItem.type)
                    add(filterItemMapper(filterItem, isChecked))
                }
                // Only airlines whose name is in airlinesList get a row.
                config.airlineItems.filter { aviaFilterParams.airlinesList.contains(it.name) }.forEach { airlineItem ->
                    val isChecked = aviaFilterParams.isFilterApplied(airlineItem.name, 3)
                    add(airlineItemMapper(airlineItem, isChecked))
                }
            }.sortedByDescending { it.priority }
        }
    }
}
