/*
 * Passenger model whose luggage starts unselected.
 */
package valnevik.com.avia.ui.adapter.booking.model

data class KiwiPaxLuggage(
        val id: Int,
        val firstName: String,
        val lastName: String,
        val luggage: LuggageInfo,
        var luggageState: LuggageState
) {
    constructor(id: Int, firstName: String, lastName: String, luggageInfo: LuggageInfo) : this(id, firstName, lastName, luggageInfo, LuggageState.Unselected())

    /**
     * Joins the first and last names with a space and uppercases the result.
     */
    fun getFullName() = "${firstName} $lastName".toUpperCase()
}
