/*
 * Holds each passenger's luggage choice plus shared pricing, and totals the cost.
 */
package valnevik.com.avia.ui.adapter.booking.model

data class KiwiLuggage(
        val paxLuggages: List<KiwiPaxLuggage>,
        val lugaggeInfo: LuggageInfo
) {
    /**
     * Precondition: a passenger with this id must exist.
     */
    fun getPaxById(id: Int) = paxLuggages.firstOrNull { it.id == id }!!

    fun updatePaxLuggage(id: Int, amount: Int) {
        // An amount of 0 clears the selection.
        getPaxById(id).luggageState = if (amount != 0) LuggageState.Selected(amount) else LuggageState.Unselected()
    }

    /**
     * Two passengers with 1 and 2 bags give prices[0] + prices[1].
     */
    fun getTotalLuggagePrice() = paxLuggages
            .filter { it.luggageState is LuggageState.Selected }
            .map { lugaggeInfo.getLuggagePriceByAmount(it.luggageState.luggageAmount) }
            .sum()
}
