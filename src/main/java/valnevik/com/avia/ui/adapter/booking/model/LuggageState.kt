/*
 * Unselected always means zero bags; Selected holds the chosen count.
 */
package valnevik.com.avia.ui.adapter.booking.model

sealed class LuggageState(val luggageAmount: Int) {
    class Unselected : LuggageState(0)
    class Selected(amount: Int) : LuggageState(amount)
}
