/*
 * Turns a SkypickerLuggageInfo into hand and hold luggage limits plus bag prices, reading fixed
 * positions of an untyped list. Each position used must hold a Double, because toInt casts before
 * converting.
 */
package valnevik.com.avia.ui.adapter.booking.model

import valnevik.com.avia.model.booking.products.SkypickerLuggageInfo

data class LuggageInfo(
        val handDimension: String?,
        val handWeight: Int,
        val holdDimension: String?,
        val holdWeight: Int,
        val prices: List<Int>
) {
    companion object {
        fun initWithKiwiLuggage(skypickerLuggageInfo: SkypickerLuggageInfo): LuggageInfo {
            // Each price is rounded up, so 24.3 becomes 25.
            val prices = skypickerLuggageInfo.conversion.bagsPrice.values.map { Math.ceil(it).toInt() }
            val luggageInfo = skypickerLuggageInfo.luggageInfo

            val handDimension = getHandLuggageDimension(luggageInfo)
            val handWeight = getHandLuggageWeight(luggageInfo)
            val holdDimension = getHoldLuggageDimension(luggageInfo)
            val holdWeight = getHoldLuggageWeight(luggageInfo)

            return LuggageInfo(
                    handDimension = handDimension,
                    handWeight = handWeight,
                    holdDimension = holdDimension,
                    holdWeight = holdWeight,
                    prices = prices
            )
        }

        // Uses indices 0..2 when present, otherwise falls back to 9..11
        fun getHandLuggageDimension(info: List<Any?>) = when {
            // Values 55.0, 40.0 and 20.0 become "55x40x20"; null is returned when indices 0 and 9
            // are both null.
            info[0] != null -> info[0]?.toInt().toString() + "x" + info[1]?.toInt() + "x" + info[2]?.toInt()
            info[9] != null -> info[9]?.toInt().toString() + "x" + info[10]?.toInt() + "x" + info[11]?.toInt()
            else -> null
        }

        /**
         * Takes index 3, else index 12, else 0.
         */
        fun getHandLuggageWeight(info: List<Any?>) = (info[3] ?: info[12] ?: 0.0).toInt()

        /**
         * Reads indices 5 to 7, or returns null when index 5 is null.
         */
        fun getHoldLuggageDimension(info: List<Any?>) = if (info[5] != null) info[5]?.toInt().toString() + "x" + info[6]?.toInt() + "x" + info[7]?.toInt() else null

        /**
         * Index 4 must hold a non-null Double.
         */
        fun getHoldLuggageWeight(info: List<Any?>) = (info[4] as Double).toInt()

        fun Any.toInt() = (this as Double).toInt()
    }

    /**
     * Amount must be at least 1: amount 1 reads prices[0], and amount 2 reads prices[1].
     */
    fun getLuggagePriceByAmount(amount: Int) = prices[amount - 1]
}
